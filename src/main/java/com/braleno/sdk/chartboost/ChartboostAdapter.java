/*
 * Bridges the Chartboost SDK's single global delegate to per-adapter callbacks for interstitial
 * and rewarded-video ads. initialize must run first to start the SDK with the app credentials and
 * consent, and each adapter's constructor installs the shared delegate only if none is set yet.
 * load records the adapter in a static weak slot for its ad type, then starts caching at the
 * default location. The delegate reads that slot to route cache, failure, display, click, dismiss,
 * close and reward events to whichever adapter of that type loaded last, so a second load of the
 * same type takes over the events of the first.
 */
package com.braleno.sdk.chartboost;

import android.app.Activity;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.models.AdResponse;
import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import java.lang.ref.WeakReference;

public class ChartboostAdapter extends FullscreenAdapter {

    /**
     * Static weak slots, one per ad type, each holding the adapter that last called load for that
     * type. Because they are weak, a discarded adapter can be collected, and events for its type
     * are then dropped.
     */
    private static WeakReference<ChartboostAdapter> interstitialInstance;
    private static WeakReference<ChartboostAdapter> rewardedVideoInstance;

    /**
     * Applies the consent flag before starting the SDK, so the restriction is in place at start.
     * Auto-caching is turned off, so ads are fetched only when load calls cacheInterstitial or
     * cacheRewardedVideo.
     */
    public static void initialize(Activity activity, String id, String signature, boolean consent) {
        applyDataCollection(activity, consent);

        Chartboost.startWithAppId(activity, id, signature);
        Chartboost.setFramework(Chartboost.CBFramework.CBFrameworkUnity, "null");
        Chartboost.onCreate(activity);
        Chartboost.setAutoCacheAds(false);
    }

    /**
     * Passes the inverse of consent: true means no restriction, false restricts data collection.
     */
    public static void applyDataCollection(Activity activity, boolean consent) {
        Chartboost.restrictDataCollection(activity, !consent);
    }

    /**
     * One delegate shared by every adapter instance. Each callback looks up the adapter in the
     * weak slot for its ad type and does nothing if the slot is empty or its adapter has been
     * collected. The location argument is ignored, since load and show use only the default
     * location.
     */
    private static ChartboostDelegate delegate = new ChartboostDelegate() {
        @Override
        public final void didCacheInterstitial(String location) {
            super.didCacheInterstitial(location);
            ChartboostAdapter listener = interstitialInstance == null ? null : interstitialInstance.get();
            if (listener != null) {
                listener.notifyLoaded();
            }
        }

        @Override
        public final void didCacheRewardedVideo(String location) {
            super.didCacheRewardedVideo(location);
            ChartboostAdapter listener = rewardedVideoInstance == null ? null : rewardedVideoInstance.get();
            if (listener != null) {
                listener.notifyLoaded();
            }
        }

        @Override
        public final void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            super.didFailToLoadInterstitial(location, error);
            ChartboostAdapter listener = interstitialInstance == null ? null : interstitialInstance.get();
            if (listener != null) {
                // The name of the SDK's error enum constant becomes the adapter's error message.
                listener.notifyFailed(new AdError(error.name()));
            }
        }

        @Override
        public final void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            super.didFailToLoadRewardedVideo(location, error);
            ChartboostAdapter listener = rewardedVideoInstance == null ? null : rewardedVideoInstance.get();
            if (listener != null) {
                listener.notifyFailed(new AdError(error.name()));
            }
        }

        // Both dismiss and close callbacks call notifyClosed, so if the SDK fires both for one ad,
        // notifyClosed runs twice.
        @Override
        public final void didDismissInterstitial(String location) {
            super.didDismissInterstitial(location);
            ChartboostAdapter listener = interstitialInstance == null ? null : interstitialInstance.get();
            if (listener != null) {
                listener.notifyClosed();
            }
        }

        @Override
        public final void didDismissRewardedVideo(String location) {
            super.didDismissRewardedVideo(location);
            ChartboostAdapter listener = rewardedVideoInstance == null ? null : rewardedVideoInstance.get();
            if (listener != null) {
                listener.notifyClosed();
            }
        }

        @Override
        public final void didCloseInterstitial(String location) {
            super.didCloseInterstitial(location);
            ChartboostAdapter listener = interstitialInstance == null ? null : interstitialInstance.get();
            if (listener != null)
                listener.notifyClosed();
        }

        @Override
        public final void didCloseRewardedVideo(String location) {
            super.didCloseRewardedVideo(location);
            ChartboostAdapter listener = rewardedVideoInstance == null ? null : rewardedVideoInstance.get();
            if (listener != null) {
                listener.notifyClosed();
            }
        }


        @Override
        public final void didClickInterstitial(String location) {
            super.didClickInterstitial(location);
            ChartboostAdapter listener = interstitialInstance == null ? null : interstitialInstance.get();
            if (listener != null) {
                listener.notifyClicked();
            }
        }

        @Override
        public final void didClickRewardedVideo(String location) {
            super.didClickRewardedVideo(location);
            ChartboostAdapter listener = rewardedVideoInstance == null ? null : rewardedVideoInstance.get();
            if (listener != null) {
                listener.notifyClicked();
            }
        }

        @Override
        public final void didDisplayInterstitial(String location) {
            super.didDisplayInterstitial(location);
            ChartboostAdapter listener = interstitialInstance == null ? null : interstitialInstance.get();
            if (listener != null) {
                listener.notifyShown();
            }
        }

        @Override
        public final void didDisplayRewardedVideo(String location) {
            super.didDisplayRewardedVideo(location);
            ChartboostAdapter listener = rewardedVideoInstance == null ? null : rewardedVideoInstance.get();
            if (listener != null) {
                listener.notifyShown();
            }
        }

        // In-play load failures are passed to the superclass only and reach no adapter.
        @Override
        public final void didFailToLoadInPlay(String location, CBError.CBImpressionError error) {
            super.didFailToLoadInPlay(location, error);
        }

        // The reward amount is dropped, because notifyRewarded takes no value.
        @Override
        public final void didCompleteRewardedVideo(String location, int reward) {
            super.didCompleteRewardedVideo(location, reward);
            ChartboostAdapter listener = rewardedVideoInstance == null ? null : rewardedVideoInstance.get();
            if (listener != null) {
                listener.notifyRewarded();
            }
        }

    };
    /**
     * Held weakly so the adapter does not keep the activity alive. onPause, onResume and onDestroy
     * skip their SDK call while this is null, which is the case before the first load.
     */
    private WeakReference<Activity> activityRef;

    /**
     * If some other delegate is already registered, it is kept and the shared delegate here is not
     * installed, so this adapter gets no events through it.
     */
    public ChartboostAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
        super(aCallback, adData);
        //Set a delegate if one isn't already specified.
        if (Chartboost.getDelegate() == null) {
            Chartboost.setDelegate(delegate);
        }
    }

    @Override
    public void onPause() {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null) {
            return;
        }
        Chartboost.onPause(activity);
    }

    @Override
    public void onResume() {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null) {
            return;
        }
        Chartboost.onResume(activity);
    }

    @Override
    public void load(Activity activity) {
        // Stores the activity for the later lifecycle calls, then runs the SDK's onStart and
        // onPause on it back to back before caching starts.
        activityRef = new WeakReference<>(activity);
        Chartboost.onStart(activity);
        Chartboost.onPause(activity);
        switch (getMediationNetwork().adType) {
            case INTERSTITIAL:
                // The adapter is put in its slot before caching begins, so the cache callback can
                // find it. The case returns skip the failure report below, which only other ad
                // types reach.
                interstitialInstance = new WeakReference<>(this);
                Chartboost.cacheInterstitial(CBLocation.LOCATION_DEFAULT);
                return;
            case REWARDED_VIDEO:
                rewardedVideoInstance = new WeakReference<>(this);
                Chartboost.cacheRewardedVideo(CBLocation.LOCATION_DEFAULT);
                return;
        }
        notifyFailed(new AdError("Unknown ad format: " + getMediationNetwork().adType));
    }

    @Override
    public void show(Activity activity) {
        // Asks the SDK to show whatever is cached at the default location without checking isReady
        // first, so the outcome arrives only through the delegate callbacks.
        switch (getMediationNetwork().adType) {
            case INTERSTITIAL:
                Chartboost.showInterstitial(CBLocation.LOCATION_DEFAULT);
                return;
            case REWARDED_VIDEO:
                Chartboost.showRewardedVideo(CBLocation.LOCATION_DEFAULT);
                return;
        }
        notifyFailed(new AdError("Unknown ad format: " + getMediationNetwork().adType));
    }

    @Override
    public boolean isReady() {
        // Asks the SDK whether an ad of this type is cached at the default location; any other
        // type reports false.
        switch (getMediationNetwork().adType) {
            case INTERSTITIAL:
                return Chartboost.hasInterstitial(CBLocation.LOCATION_DEFAULT);
            case REWARDED_VIDEO:
                return Chartboost.hasRewardedVideo(CBLocation.LOCATION_DEFAULT);
            default:
                return false;
        }
    }

    @Override
    public synchronized void onDestroy() {
        // Calls the SDK's onDestroy only if the stored activity is still alive. The static slot is
        // not cleared here, but because it is weak, routing stops once this adapter is collected.
        super.onDestroy();
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity != null) {
            Chartboost.onDestroy(activity);
        }
    }

}
