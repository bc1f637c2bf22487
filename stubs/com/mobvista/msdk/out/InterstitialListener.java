// Stand-in for the Mobvista SDK (not served here): the interstitial's listener.
package com.mobvista.msdk.out;

public interface InterstitialListener {
    void onInterstitialLoadSuccess();

    void onInterstitialLoadFail(String message);

    void onInterstitialShowSuccess();

    void onInterstitialAdClick();

    void onInterstitialClosed();
}
