/*
 * Wraps an InMobi interstitial for one entry and serves both plain interstitial and rewarded
 * entries. load creates the InMobiInterstitial on first use and reloads it after that. show plays
 * it once isReady is true. The listener maps InMobi's events onto the BaseAdapter notify methods
 * and passes rewards on only when the entry's ad type is rewarded video.
 */
package com.braleno.sdk.inmobi;

import android.app.Activity;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.models.AdResponse;
import com.braleno.sdk.models.AdType;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

/** InMobi interstitial or rewarded video; the placement id is InMobi's numeric id. */
public class InMobiAdapter extends FullscreenAdapter {

    private InMobiInterstitial interstitial;

    public InMobiAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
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
        // Both a created object and InMobi's own ready state are required.
        return interstitial != null && interstitial.isReady();
    }

    @Override
    public void load(Activity activity) {
        if (interstitial == null) {
            // The placement id must be a decimal number; for example, "1234567890" parses to
            // 1234567890L. A non-numeric id makes parseLong throw NumberFormatException out of
            // load, so the error never reaches notifyFailed.
            interstitial = new InMobiInterstitial(activity, Long.parseLong(getMediationNetwork().placementId), adListener);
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
        // Cleared so the next load builds a new interstitial; super has already dropped the
        // callback.
        interstitial = null;
    }

    private final InterstitialAdEventListener adListener = new InterstitialAdEventListener() {
        @Override
        public void onAdLoadSucceeded(InMobiInterstitial ad) {
            notifyLoaded();
        }

        @Override
        public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
            // InMobi's status message becomes the error text.
            notifyFailed(new AdError(status.getMessage()));
        }

        @Override
        public void onAdDisplayed(InMobiInterstitial ad) {
            notifyShown();
        }

        @Override
        public void onAdClicked(InMobiInterstitial ad, Map<Object, Object> params) {
            notifyClicked();
        }

        @Override
        public void onRewardsUnlocked(InMobiInterstitial ad, Map<Object, Object> rewards) {
            // only rewarded entries pay out
            if (getMediationNetwork().adType == AdType.REWARDED_VIDEO) {
                notifyRewarded();
            }
        }

        @Override
        public void onAdDismissed(InMobiInterstitial ad) {
            notifyClosed();
        }
    };
}
