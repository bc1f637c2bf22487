// Stand-in for the Ogury (Presage) SDK (not served here): an interstitial. It loads once the SDK is
// started and the unit set; a shown ad is displayed and closed (Ogury reports no clicks).
package io.presage.interstitial;

import android.app.Activity;

import io.presage.Presage;
import io.presage.common.AdConfig;

import standin.AdPlay;

public class PresageInterstitial {
    private final AdConfig config;
    PresageInterstitialCallback callback;
    private boolean loaded;

    public PresageInterstitial(Activity activity, AdConfig config) {
        this.config = config;
    }

    public void setInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }

    public void load() {
        AdPlay.post(() -> {
            loaded = Presage.getInstance().isStarted() && AdPlay.fills(config.adUnitId);
            if (loaded) callback.onAdLoaded();
            else callback.onAdNotAvailable();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        PresageInterstitialCallback c = callback;
        AdPlay.post(c::onAdDisplayed, this::watched, c::onAdClosed);
    }

    /** The ad was watched to its end. */
    protected void watched() {
    }
}
