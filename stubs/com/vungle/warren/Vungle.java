// Stand-in for the Vungle SDK 6 (not served here): init with an app id and its placements;
// a placement of those loads, and a played ad runs to its end with its call to action tapped.
package com.vungle.warren;

import android.content.Context;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import standin.AdPlay;

public class Vungle {
    public enum Consent {
        OPTED_IN, OPTED_OUT
    }

    private static final Set<String> placements = new HashSet<>();
    private static final Set<String> loaded = new HashSet<>();
    private static Consent consent;

    public static void init(Collection<String> placementIds, String appId, Context context, InitCallback callback) {
        AdPlay.post(() -> {
            if (!AdPlay.fills(appId)) {
                callback.onError(new IllegalArgumentException("App id is missing"));
                return;
            }
            placements.addAll(placementIds);
            callback.onSuccess();
        });
    }

    public static boolean isInitialized() {
        return !placements.isEmpty();
    }

    public static void updateConsentStatus(Consent status, String consentMessageVersion) {
        consent = status;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        AdPlay.post(() -> {
            if (!placements.contains(placementId)) {
                callback.onError(placementId, new IllegalStateException("Unknown placement or SDK not initialized"));
                return;
            }
            loaded.add(placementId);
            callback.onAdLoad(placementId);
        });
    }

    public static boolean canPlayAd(String placementId) {
        return loaded.contains(placementId);
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        if (!loaded.remove(placementId)) {
            AdPlay.post(() -> callback.onError(placementId, new IllegalStateException("Ad not loaded")));
            return;
        }
        // Every played ad here ends completed with its call to action tapped, unlike Vungle, which
        // reports whether the viewer finished the ad and tapped it.
        AdPlay.post(() -> callback.onAdStart(placementId), () -> callback.onAdEnd(placementId, true, true));
    }
}
