// Stand-in for AdMob (play-services-ads, not served here): an interstitial. A request for a set ad unit
// after initialization is filled; a shown ad is opened, tapped and closed.
package com.google.android.gms.ads;

import android.content.Context;

import standin.AdPlay;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdPlay.post(() -> {
            loaded = MobileAds.initialized() && AdPlay.fills(adUnitId);
            if (loaded) listener.onAdLoaded();
            else listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        AdPlay.post(listener::onAdOpened, listener::onAdClicked, listener::onAdClosed);
    }
}
