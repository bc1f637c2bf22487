// Stand-in for Facebook Audience Network (the served 5.1.0 has other internal names than the adapters call): the listener of an interstitial.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
