// Stand-in for the InMobi SDK (not served here): a banner of a placement; a loaded ad shows
// as a plain "Ad" box, and a tap on it reports a click.
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.Collections;

import standin.AdPlay;

public class InMobiBanner extends FrameLayout {
    private BannerAdEventListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdPlay.post(() -> {
            if (!InMobiSdk.isInitialized()) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus("SDK not initialized"));
                return;
            }
            removeAllViews();
            addView(AdPlay.banner(getContext(), () -> listener.onAdClicked(this, Collections.emptyMap())),
                    new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density)));
            listener.onAdLoadSucceeded(this);
        });
    }
}
