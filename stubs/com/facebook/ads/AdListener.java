// Stand-in for Facebook Audience Network (the served 5.1.0 has other internal names than the adapters call): the listener of an ad.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
