// Stand-in for the Mobvista SDK (not served here): a banner of a unit; a loaded ad shows as a
// plain "Ad" box, and a tap on it reports a click.
package com.mobvista.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdPlay;

public class MTGBannerView extends FrameLayout {
    private String unitId;
    private BannerAdListener listener;

    public MTGBannerView(Context context) {
        super(context);
    }

    public void init(String unitId) {
        this.unitId = unitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdPlay.post(() -> {
            if (!MobVistaSDKFactory.getMobVistaSDK().isInitialized() || !AdPlay.fills(unitId)) {
                listener.onLoadFailed("No fill");
                return;
            }
            removeAllViews();
            addView(AdPlay.banner(getContext(), listener::onClick),
                    new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density)));
            listener.onLoadSuccessed();
            listener.onLogImpression();
        });
    }

    public void release() {
        removeAllViews();
    }
}
