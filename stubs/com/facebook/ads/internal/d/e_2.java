// Stand-in for Facebook Audience Network (the served 5.1.0 has other internal names than the adapters call): the local rewarded-video controller. A filled
// placement loads (c); a shown video is watched to its end, tapped and closed.
package com.facebook.ads.internal.d;

import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import standin.AdPlay;

public class e_2 {
    public boolean c;
    private final i.Params params;
    private final i controller;

    public e_2(i.Params params, i controller, Object dependency) {
        this.params = params;
        this.controller = controller;
    }

    public void a(String bid, boolean cache) {
        AdPlay.post(() -> {
            RewardedVideoAd ad = params.ad;
            if (ad == null || ad.a.c == null) return;
            c = AdPlay.fills(params.a);
            if (c) {
                controller.d.a = a_2.a_3.LOADED;
                ad.a.c.onAdLoaded(ad);
            } else {
                ad.a.c.onError(ad, new AdError("No fill"));
            }
        });
    }

    public void a(int orientation) {
        c = false;
        RewardedVideoAd ad = params.ad;
        RewardedVideoAdListener l = ad.a.c;
        AdPlay.post(() -> l.onLoggingImpression(ad), () -> l.onAdClicked(ad), l::onRewardedVideoCompleted,
                l::onRewardedVideoClosed);
    }
}
