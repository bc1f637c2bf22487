/*
 * Wraps an AdMob InterstitialAd for one mediation entry. load creates the ad on first use with the
 * entry's placement id, then requests it with the shared consent extras from AdMobInitializer.
 * show displays the ad only when isReady is true. The listener maps AdMob's loaded, failed,
 * opened, clicked and closed events onto the BaseAdapter notify methods.
 */
package com.braleno.sdk.admob;

import android.app.Activity;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.models.AdResponse;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/** AdMob interstitial, created lazily and reused across loads. */
public class AdMobInterstitialAdapter extends FullscreenAdapter {

    private InterstitialAd interstitialAd;

    public AdMobInterstitialAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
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
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    @Override
    public void load(Activity activity) {
        // The ad is created once and reused, so repeated loads keep the same ad unit and listener.
        // onDestroy clears it, so a later load builds a new one.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(getMediationNetwork().placementId);
            interstitialAd.setAdListener(adListener);
        }
        interstitialAd.loadAd(AdMobInitializer.buildRequest());
    }

    @Override
    public void show(Activity activity) {
        // Showing before the ad has loaded reports a failure through the same callback as load
        // errors instead of throwing.
        if (!isReady()) {
            notifyFailed(new AdError("Ad not available"));
            return;
        }
        interstitialAd.show();
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        interstitialAd = null;
    }

    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            notifyLoaded();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // The numeric AdMob error code goes into the message; for example, code 3 gives "AdMob
            // error 3".
            notifyFailed(new AdError("AdMob error " + errorCode));
        }

        @Override
        public void onAdOpened() {
            notifyShown();
        }

        @Override
        public void onAdClicked() {
            notifyClicked();
        }

        @Override
        public void onAdClosed() {
            notifyClosed();
        }
    };
}
