// Stand-in for the Unity Ads SDK (not served here): initialized with a game id, it readies a
// loaded placement; a shown ad starts, is tapped and finishes completed.
package com.unity3d.ads;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

import standin.AdPlay;

public class UnityAds {
    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED, SHOW_ERROR
    }

    private static IUnityAdsListener listener;
    private static final Set<String> ready = new HashSet<>();

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = AdPlay.fills(gameId) ? unityAdsListener : null;
    }

    public static boolean isInitialized() {
        return listener != null;
    }

    public static void load(String placementId) {
        AdPlay.post(() -> {
            if (listener == null) return;
            if (!AdPlay.fills(placementId)) {
                listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "No placement " + placementId);
                return;
            }
            ready.add(placementId);
            listener.onUnityAdsReady(placementId);
        });
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!ready.remove(placementId)) return;
        IUnityAdsListener l = listener;
        // Every shown ad here starts, is tapped and finishes COMPLETED, unlike Unity Ads, where
        // the click and the finish state follow what the viewer did.
        AdPlay.post(() -> l.onUnityAdsStart(placementId), () -> {
            if (l instanceof IUnityAdsExtendedListener) ((IUnityAdsExtendedListener) l).onUnityAdsClick(placementId);
        }, () -> l.onUnityAdsFinish(placementId, FinishState.COMPLETED));
    }
}
