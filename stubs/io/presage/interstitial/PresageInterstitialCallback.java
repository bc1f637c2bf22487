// Stand-in for the Ogury (Presage) SDK (not served here): the interstitial's callback.
package io.presage.interstitial;

public interface PresageInterstitialCallback {
    void onAdLoaded();

    void onAdNotAvailable();

    void onAdDisplayed();

    void onAdClosed();

    void onAdError(int code);
}
