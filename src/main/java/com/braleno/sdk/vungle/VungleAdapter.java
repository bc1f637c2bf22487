/*
 * Adapts the Vungle SDK to the mediation FullscreenAdapter. A static setup sets consent and
 * initializes the SDK with every placement id. Each instance then loads, checks and plays the
 * single placement id from its mediation entry. SDK callbacks become the base class's notify
 * calls: loading ends in loaded or failed, and playing reports shown, then clicked, rewarded and
 * closed as they apply.
 */
package com.braleno.sdk.vungle;

import android.app.Activity;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.models.AdResponse;
import com.braleno.sdk.models.AdType;
import com.braleno.sdk.utils.Logger;
import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

import java.util.List;

/** Vungle placement (interstitial or rewarded video); the placements are named at initialization. */
public class VungleAdapter extends FullscreenAdapter {

    public static void initialize(Activity activity, String appId, List<String> placements, boolean personalize) {
        setConsent(personalize);
        // The SDK receives the application context, not the activity passed in.
        Vungle.init(placements, appId, activity.getApplicationContext(), new InitCallback() {
            // Success and failure are only logged; nothing here records the outcome, so later load
            // calls reach the SDK either way.
            @Override
            public void onSuccess() {
                Logger.info(VungleAdapter.class.getSimpleName(), "Vungle initialized");
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.error(VungleAdapter.class.getSimpleName(), "Vungle initialization failed: " + throwable);
            }

            @Override
            public void onAutoCacheAdAvailable(String placementId) {
            }
        });
    }

    public static void setConsent(boolean personalize) {
        // personalize true sends OPTED_IN and false sends OPTED_OUT; the version string goes along
        // unchanged.
        Vungle.updateConsentStatus(personalize ? Vungle.Consent.OPTED_IN : Vungle.Consent.OPTED_OUT, "1.0.0");
    }

    public VungleAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
        super(aCallback, adData);
    }

    /**
     * Pause and resume need no work for this network.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public boolean isReady() {
        // Asks the SDK whether this entry's placement can play now; show checks this before
        // playing.
        return Vungle.canPlayAd(getMediationNetwork().placementId);
    }

    @Override
    public void load(Activity activity) {
        Vungle.loadAd(getMediationNetwork().placementId, new LoadAdCallback() {
            @Override
            public void onAdLoad(String placementId) {
                notifyLoaded();
            }

            @Override
            public void onError(String placementId, Throwable throwable) {
                // String.valueOf turns a null message into the text "null" instead of handing null
                // to AdError.
                notifyFailed(new AdError(String.valueOf(throwable.getMessage())));
            }
        });
    }

    @Override
    public void show(Activity activity) {
        // Without a playable ad, failure is reported and the SDK is never asked to play.
        if (!isReady()) {
            notifyFailed(new AdError("Ad not available"));
            return;
        }
        Vungle.playAd(getMediationNetwork().placementId, new AdConfig(), new PlayAdCallback() {
            @Override
            public void onAdStart(String placementId) {
                notifyShown();
            }

            @Override
            public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
                // When the call-to-action was tapped, the click is reported before any reward and
                // before the close.
                if (isCTAClicked) {
                    notifyClicked();
                }
                // only a rewarded entry watched to its end pays out
                if (completed && getMediationNetwork().adType == AdType.REWARDED_VIDEO) {
                    notifyRewarded();
                }
                // Every ended play reports closed, whether it completed or not.
                notifyClosed();
            }

            @Override
            public void onError(String placementId, Throwable throwable) {
                // A playback error reports failure only; no close follows it.
                notifyFailed(new AdError(String.valueOf(throwable.getMessage())));
            }
        });
    }
}
