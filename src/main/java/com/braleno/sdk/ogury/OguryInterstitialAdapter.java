/*
 * Adapts an Ogury interstitial to the fullscreen mediation contract. The first load builds the
 * interstitial with an ad config for the placement id. isReady asks the interstitial whether it is
 * loaded, so the adapter keeps no flag of its own. Its callbacks become notify calls. Both "not
 * available" and error codes end as failures, with messages that tell them apart.
 */
package com.braleno.sdk.ogury;

import android.app.Activity;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.models.AdResponse;

import io.presage.common.AdConfig;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

/** Ogury interstitial, created lazily and reused across loads. Ogury reports no clicks. */
public class OguryInterstitialAdapter extends FullscreenAdapter implements PresageInterstitialCallback {

    private PresageInterstitial interstitial;

    public OguryInterstitialAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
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
        // A null interstitial, before the first load or after onDestroy, counts as not ready.
        return interstitial != null && interstitial.isLoaded();
    }

    @Override
    public void load(Activity activity) {
        if (interstitial == null) {
            interstitial = new PresageInterstitial(activity, new AdConfig(getMediationNetwork().placementId));
            interstitial.setInterstitialCallback(this);
        }
        interstitial.load();
    }

    @Override
    public void show(Activity activity) {
        if (!isReady()) {
            notifyFailed(new AdError("Ad not available"));
            return;
        }
        interstitial.show();
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        // Dropping the reference makes isReady false and makes the next load create a fresh
        // interstitial.
        interstitial = null;
    }

    @Override
    public void onAdLoaded() {
        notifyLoaded();
    }

    @Override
    public void onAdNotAvailable() {
        notifyFailed(new AdError("Ogury: no ad available"));
    }

    @Override
    public void onAdDisplayed() {
        notifyShown();
    }

    @Override
    public void onAdClosed() {
        notifyClosed();
    }

    @Override
    public void onAdError(int code) {
        // The numeric code goes into the message as it is: code 3 gives "Ogury error 3".
        notifyFailed(new AdError("Ogury error " + code));
    }
}
