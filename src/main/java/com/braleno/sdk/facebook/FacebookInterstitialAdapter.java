/*
 * Adapts a Facebook Audience Network InterstitialAd. load creates the ad on first use and attaches
 * the listener, then requests an ad on every call. show plays the ad only when isReady holds and
 * reports a failure otherwise. The listener maps dismiss, error, load, click and impression events
 * to adapter notifications, and onDestroy releases the ad so isReady becomes false.
 */
package com.braleno.sdk.facebook;

import android.app.Activity;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.models.AdResponse;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitialAdapter extends FullscreenAdapter {

    private InterstitialAd interstitialAd;


    public FacebookInterstitialAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
        super(aCallback, adData);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public boolean isReady() {
        // False before the first load and after onDestroy, because the field is null then.
        return interstitialAd != null && interstitialAd.b();
    }

    @Override
    public void load(Activity activity) {
        // The same ad object is reused for later loads, so the listener is attached only once.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity, getMediationNetwork().placementId);
            interstitialAd.setAdListener(adListener);
        }
        interstitialAd.a();
    }

    @Override
    public void show(Activity activity) {
        // Without a ready ad, this reports "Ad not available" instead of calling into the SDK.
        if(!isReady()) {
            notifyFailed(new AdError("Ad not available"));
            return;
        }
        interstitialAd.c();
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.a.d();
            interstitialAd = null;
        }
        adListener = null;
    }

    private InterstitialAdListener adListener = new InterstitialAdListener() {
        // Display is not reported here; notifyShown comes from the impression callback instead.
        @Override
        public void onInterstitialDisplayed(Ad ad) {
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            notifyClosed();
        }

        @Override
        public void onError(Ad ad, com.facebook.ads.AdError error) {
            notifyFailed(new AdError(error.m));
        }

        @Override
        public void onAdLoaded(Ad ad) {
            notifyLoaded();
        }

        @Override
        public void onAdClicked(Ad ad) {
            notifyClicked();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            notifyShown();
        }
    };


}
