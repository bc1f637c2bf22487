// Stand-in for the StartApp SDK (not served here): a banner; a loaded ad shows as a plain
// "Ad" box, and a tap on it reports a click.
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import standin.AdPlay;

public class Banner extends FrameLayout {
    private final BannerListener listener;

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAd(int widthDp, int heightDp) {
        AdPlay.post(() -> {
            if (!StartAppSDK.serves()) {
                listener.onFailedToReceiveAd(this);
                return;
            }
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            addView(AdPlay.banner(getContext(), () -> listener.onClick(this)),
                    new LayoutParams((int) (widthDp * density), (int) (heightDp * density)));
            listener.onReceiveAd(this);
        });
    }
}
