/*
 * Adapts Unity Ads placements to the fullscreen mediation contract. initialize sets the GDPR
 * consent metadata, then starts Unity Ads with one static listener. Each adapter registers itself
 * under its placement id in adRegistry when it loads, and the listener looks the adapter up there
 * to turn Unity Ads events into notify calls. Entries are weak, so an adapter that has been
 * collected stops receiving events, and onDestroy removes its entry. The registry holds one
 * adapter per placement id, so a later adapter loading the same placement replaces the earlier
 * one.
 */
package com.braleno.sdk.unityads;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.models.AdResponse;
import com.braleno.sdk.models.AdType;
import com.braleno.sdk.utils.Logger;
import com.unity3d.ads.IUnityAdsExtendedListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Unity Ads placement (interstitial or rewarded video). Unity Ads takes one listener for the
 * process, so, as for AdColony, its events reach the adapter of their placement through adRegistry.
 */
public class UnityAdsAdapter extends FullscreenAdapter {

    /**
     * Keyed by placement id, one adapter per key. It is static, so every adapter in the process
     * shares it.
     */
    private static Map<String, WeakReference<UnityAdsAdapter>> adRegistry = new HashMap<>();

    /**
     * Every event except errors names a placement. Events for a placement with no live registered
     * adapter are dropped.
     */
    private static IUnityAdsExtendedListener listener = new IUnityAdsExtendedListener() {
        @Override
        public void onUnityAdsReady(String placementId) {
            UnityAdsAdapter instance = findInstance(placementId);
            if (instance != null) {
                instance.notifyLoaded();
            }
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            UnityAdsAdapter instance = findInstance(placementId);
            if (instance != null) {
                instance.notifyShown();
            }
        }

        @Override
        public void onUnityAdsClick(String placementId) {
            UnityAdsAdapter instance = findInstance(placementId);
            if (instance != null) {
                instance.notifyClicked();
            }
        }

        // Reports the end of a show. A reward is paid only for a COMPLETED rewarded entry: a
        // skipped rewarded video or a completed interstitial gives only closed. Closed is always
        // reported, after any reward.
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            UnityAdsAdapter instance = findInstance(placementId);
            if (instance != null) {
                // only a rewarded entry watched to its end pays out
                if (result == UnityAds.FinishState.COMPLETED && instance.getMediationNetwork().adType == AdType.REWARDED_VIDEO) {
                    instance.notifyRewarded();
                }
                instance.notifyClosed();
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            // Unity Ads names no placement here, so the error can only be logged.
            Logger.error(UnityAdsAdapter.class.getSimpleName(), error + ": " + message);
        }
    };

    public static void initialize(Activity activity, String appId, boolean personalize) {
        // Consent is committed before initialize, so Unity Ads starts with it in place.
        setConsent(activity, personalize);
        UnityAds.initialize(activity, appId, listener);
    }

    public static void setConsent(Activity activity, boolean personalize) {
        MetaData gdprMetaData = new MetaData(activity);
        // Stored under the gdpr.consent key as a boolean, true when personalised ads are allowed.
        gdprMetaData.set("gdpr.consent", personalize);
        gdprMetaData.commit();
    }

    @Nullable
    private static synchronized UnityAdsAdapter findInstance(@Nullable String placementId) {
        // A null id, an id never registered or an adapter already collected all give null, so
        // callers must check the result.
        WeakReference<UnityAdsAdapter> ref = placementId == null ? null : adRegistry.get(placementId);
        return ref == null ? null : ref.get();
    }

    public UnityAdsAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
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
        return UnityAds.isReady(getMediationNetwork().placementId);
    }

    @Override
    public void load(Activity activity) {
        // Without initialize the static listener is not attached, so the failure is reported at
        // once rather than waiting for a ready event.
        if (!UnityAds.isInitialized()) {
            notifyFailed(new AdError("Unity Ads is not initialized"));
            return;
        }
        // Registered before loading, because the ready event finds the adapter by placement.
        adRegistry.put(getMediationNetwork().placementId, new WeakReference<>(this));
        // If the placement is already ready, loaded is reported at once without asking Unity Ads
        // to load again.
        if (isReady()) {
            notifyLoaded();
        } else {
            UnityAds.load(getMediationNetwork().placementId);
        }
    }

    @Override
    public void show(Activity activity) {
        if (!isReady()) {
            notifyFailed(new AdError("Ad not available"));
            return;
        }
        UnityAds.show(activity, getMediationNetwork().placementId);
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        // With the entry gone, listener events for this placement reach no adapter until the next
        // load registers one.
        adRegistry.remove(getMediationNetwork().placementId);
    }
}
