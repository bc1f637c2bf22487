/*
 * Adapts a myTarget interstitial to the fullscreen mediation contract, serving both plain and
 * rewarded entries with the same ad object. load builds the ad once for the numeric slot and
 * reuses it. The loaded flag, set by onLoad and cleared by show, backs isReady. onDestroy destroys
 * the ad and nulls it, so a later load starts fresh. Whether a reward is paid depends on the
 * entry's adType, not on anything myTarget reports.
 */
package com.braleno.sdk.mytarget;

import android.app.Activity;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.models.AdResponse;
import com.braleno.sdk.models.AdType;
import com.my.target.ads.InterstitialAd;

/** myTarget interstitial (or rewarded video) of the slot given as placement id. */
public class MyTargetAdapter extends FullscreenAdapter implements InterstitialAd.InterstitialAdListener {

    private InterstitialAd interstitialAd;
    private boolean loaded;

    public MyTargetAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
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
        return interstitialAd != null && loaded;
    }

    @Override
    public void load(Activity activity) {
        if (interstitialAd == null) {
            // The placement id must be a decimal int. For example, "12345" gives slot 12345, while
            // "abc" makes Integer.parseInt throw NumberFormatException before any ad exists.
            interstitialAd = new InterstitialAd(Integer.parseInt(getMediationNetwork().placementId), activity);
            interstitialAd.setListener(this);
        }
        interstitialAd.load();
    }

    @Override
    public void show(Activity activity) {
        if (!isReady()) {
            notifyFailed(new AdError("Ad not available"));
            return;
        }
        // Cleared before show, so a repeated show gets "Ad not available" rather than the same ad
        // twice.
        loaded = false;
        interstitialAd.show();
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            // destroy releases the myTarget ad. The null then makes isReady report false and the
            // next load build a new ad.
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void onLoad(InterstitialAd ad) {
        loaded = true;
        notifyLoaded();
    }

    @Override
    public void onNoAd(String reason, InterstitialAd ad) {
        notifyFailed(new AdError(reason));
    }

    @Override
    public void onDisplay(InterstitialAd ad) {
        notifyShown();
    }

    @Override
    public void onVideoCompleted(InterstitialAd ad) {
        // only rewarded entries pay out
        if (getMediationNetwork().adType == AdType.REWARDED_VIDEO) {
            notifyRewarded();
        }
    }

    @Override
    public void onClick(InterstitialAd ad) {
        notifyClicked();
    }

    @Override
    public void onDismiss(InterstitialAd ad) {
        notifyClosed();
    }
}
