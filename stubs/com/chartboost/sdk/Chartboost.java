// Stand-in for the Chartboost SDK 7 (not served here): after startWithAppId, caching a location
// fills it; a shown ad is displayed, (a video completed,) and tapped, which dismisses it.
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

import standin.AdPlay;

public class Chartboost {

    public enum CBFramework {
        CBFrameworkUnity
    }

    private static boolean started;
    private static ChartboostDelegate delegate;
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> videos = new HashSet<>();

    public static void startWithAppId(Activity activity, String appId, String signature) {
        started = AdPlay.fills(appId) && AdPlay.fills(signature);
    }

    public static void setFramework(CBFramework framework, String version) {
    }

    /**
     * These lifecycle calls do nothing here; Chartboost uses them to follow the host activity.
     */
    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    /**
     * Ignored: nothing is recached after a show, unlike Chartboost's auto-caching, which is on by
     * default.
     */
    public static void setAutoCacheAds(boolean autoCache) {
    }

    public static void restrictDataCollection(Context context, boolean restrict) {
    }

    public static ChartboostDelegate getDelegate() {
        return delegate;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void cacheInterstitial(String location) {
        AdPlay.post(() -> {
            if (!started) delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
            else { interstitials.add(location); delegate.didCacheInterstitial(location); }
        });
    }

    public static void cacheRewardedVideo(String location) {
        AdPlay.post(() -> {
            if (!started) delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
            else { videos.add(location); delegate.didCacheRewardedVideo(location); }
        });
    }

    public static void showInterstitial(String location) {
        if (!interstitials.remove(location)) return;
        AdPlay.post(() -> delegate.didDisplayInterstitial(location), () -> delegate.didClickInterstitial(location),
                () -> delegate.didDismissInterstitial(location));
    }

    public static void showRewardedVideo(String location) {
        if (!videos.remove(location)) return;
        // The reward is always 1 here; Chartboost passes the amount set for the location.
        AdPlay.post(() -> delegate.didDisplayRewardedVideo(location),
                () -> delegate.didCompleteRewardedVideo(location, 1),
                () -> delegate.didClickRewardedVideo(location), () -> delegate.didDismissRewardedVideo(location));
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return videos.contains(location);
    }
}
