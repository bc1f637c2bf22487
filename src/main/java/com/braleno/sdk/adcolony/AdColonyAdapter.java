/*
 * Connects AdColony interstitial and rewarded ads to the mediation layer's FullscreenAdapter
 * contract. AdColony sends every ad's events to one static request listener and one static reward
 * listener. Each adapter therefore registers itself under its placement id in a shared
 * weak-reference map during load. The listeners look the adapter up by the id carried in each
 * event and forward to notifyLoaded, notifyFailed, notifyShown, notifyClosed, notifyClicked or
 * notifyRewarded. show acts only on the ad object stored by the fill callback.
 */
package com.braleno.sdk.adcolony;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.adcolony.sdk.av;
import com.adcolony.sdk.bi;
import com.adcolony.sdk.n;
import com.adcolony.sdk.o;
import com.adcolony.sdk.s;
import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.models.AdResponse;
import com.braleno.sdk.models.AdType;
import com.braleno.sdk.models.InitResponse;
import com.braleno.sdk.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdColonyAdapter extends FullscreenAdapter {

    /**
     * Holds the ad from the latest fill. load and onDestroy clear it, so isReady is false between
     * a new request and its fill.
     */
    private AdColonyInterstitial adColonyAd;
    /**
     * Keyed by placement id, so a second adapter loading the same placement replaces the first.
     * The weak references let dropped adapters be collected, after which findInstance yields null
     * and their events are ignored.
     */
    private static Map<String, WeakReference<AdColonyAdapter>> adRegistry = new HashMap<>();

    private static AdColonyInterstitialListener requestListener = new AdColonyInterstitialListener() {

        @Override
        public final void onRequestFilled(AdColonyInterstitial ad) {
            // Events for every adapter arrive here, and the ad's j value is matched against the
            // placement ids registered in load.
            AdColonyAdapter instance = findInstance(ad.j);

            if (instance != null) {
                // The ad is stored before notifyLoaded, so a callback that calls isReady or show
                // right away already sees it.
                instance.adColonyAd = ad;
                instance.notifyLoaded();
            }
        }

        @Override
        public final void onRequestNotFilled(AdColonyZone zone) {
            AdColonyAdapter instance = findInstance(zone.a());

            if (instance != null) {
                StringBuilder message = new StringBuilder().append("onRequestNotFilled, zoneId=")
                        .append(zone.a())
                        .append(" type=")
                        .append(zone.f)
                        .append(" valid=");
                // For example, with zone.l true but n.b() false, AdColonyZone.c() runs and the
                // message ends in "valid=false".
                boolean valid = zone.l;
                // the zone's validity also depends on the SDK state
                if (!n.b() || n.a().u || n.a().v) {
                    AdColonyZone.c();
                    valid = false;
                }
                // The error text has the form "onRequestNotFilled, zoneId=<a()> type=<f>
                // valid=<true|false>".
                instance.notifyFailed(new AdError(message.append(valid).toString()));
            }
        }

        @Override
        public final void onOpened(AdColonyInterstitial ad) {
            AdColonyAdapter instance = findInstance(ad.j);

            if (instance != null) {
                // Opened maps to notifyShown, and the closed and clicked handlers below map one to
                // one in the same way.
                instance.notifyShown();
            }
        }

        @Override
        public final void onClosed(AdColonyInterstitial ad) {
            AdColonyAdapter instance = findInstance(ad.j);

            if (instance != null) {
                instance.notifyClosed();
            }
        }

        @Override
        public final void onClicked(AdColonyInterstitial ad) {
            AdColonyAdapter instance = findInstance(ad.j);

            if (instance != null) {
                instance.notifyClicked();
            }
        }
    };

    private static AdColonyRewardListener rewardListener = new AdColonyRewardListener() {

        @Override
        public final void onReward(AdColonyReward reward) {
            // Matched by reward.a against the same registry, so a reward reaches only the adapter
            // currently registered for that id.
            AdColonyAdapter instance = findInstance(reward.a);

            if (instance != null) {
                instance.notifyRewarded();
            }
        }
    };

    public static void initialize(@Nullable Activity context, @NonNull InitResponse.InitNetwork network, boolean personalize) {
        // Unlike configure, this logs whether the AdColony configure call returned true.
        final boolean configured = configureAdColony(context, network, personalize);
        Logger.info(AdColonyAdapter.class.getSimpleName(), "AdColony initialization " + (configured ? "succeeded" : "failed"));
    }

    public static void configure(@Nullable Activity context, @NonNull InitResponse.InitNetwork network, boolean personalize) {
        configureAdColony(context, network, personalize);
    }

    private static boolean configureAdColony(@Nullable Activity context, @NonNull InitResponse.InitNetwork network, boolean personalize) {
        // The values of extras, in order, become the id array; without extras the array stays null
        // and is passed on as null.
        String[] ids = null;
        if (network.extras != null) {
            ids = new String[network.extras.length];
            for (int i = 0; i < network.extras.length; i++) {
                ids[i] = network.extras[i].value;
            }
        }

        // All three options take the opposite of personalize; with personalize false, each is set
        // to true.
        AdColonyAppOptions adOptions = new AdColonyAppOptions()
                .setOption("forget_device", !personalize)
                .setOption("disable_processing", !personalize)
                .setOption("disable_storage", !personalize);

        return com.adcolony.sdk.AdColony.configure(context, adOptions, network.appId, ids);
    }

    @Nullable
    private static synchronized AdColonyAdapter findInstance(@Nullable String id) {
        if (id == null || adRegistry == null) {
            return null;
        }
        WeakReference<AdColonyAdapter> ref = adRegistry.get(id);
        if (ref == null) {
            return null;
        }
        return ref.get();
    }

    public AdColonyAdapter(AdCallback callback, AdResponse.MediationNetwork ad) {
        super(callback, ad);
        // Only rewarded placements install the reward listener, and the same static object is
        // passed every time.
        if (ad.adType == AdType.REWARDED_VIDEO) {
            com.adcolony.sdk.AdColony.setRewardListener(rewardListener);
        }
    }

    @Override
    public void load(Activity context) {
        // The previous ad's a() is called and the field is cleared, so isReady stays false until
        // the new request fills.
        if (adColonyAd != null) {
            adColonyAd.a();
            adColonyAd = null;
        }
        // Registering before the request lets the fill or no-fill event find this adapter.
        adRegistry.put(getMediationNetwork().placementId, new WeakReference<>(this));
        com.adcolony.sdk.AdColony.requestInterstitial(getMediationNetwork().placementId, requestListener);
    }

    @Override
    public void show(Activity context) {
        // This is the only path in show that reports to the callback; the later early returns only
        // emit a message through o.a_2, and the callback hears nothing.
        if (!isReady()) {
            notifyFailed(new AdError("Ad not available"));
            return;
        }

        AdColonyInterstitial ad = adColonyAd;
        // When n.b() is false, show returns with neither a message nor a callback.
        if (n.b()) {
            av controller = n.a();
            if (ad.l) {
                new o.a_2().a("This ad object has already been shown. Please request a new ad via AdColony.requestInterstitial.")
                        .a(o.e);
                return;
            }

            if (ad.k) {
                new o.a_2().a("This ad object has expired. Please request a new ad via AdColony" + ".requestInterstitial.")
                        .a(o.e);
                return;
            }

            if (controller.t) {
                new o.a_2().a("Can not show ad while an interstitial is already active.").a(o.e);
                return;
            }

            boolean skip_ad = false;

            AdColonyZone zone = controller.o_2.get(ad.j);
            if (zone != null) {
                // With b() above 1, the zone shows on one call in b(). For example, b()=3 and k=0
                // shows and sets k to 2; the next two calls lower k to 1 and then 0 and skip; the
                // fourth shows again. A zone missing from o_2 always skips, and b() of 1 or less
                // never skips.
                if (zone.b() > 1) {
                    if (zone.k != 0) {
                        zone.k--;
                        skip_ad = true;
                    } else {
                        zone.k = (zone.b() - 1);
                    }
                }
            } else {
                skip_ad = true;
            }

            if (skip_ad) {
                new o.a_2().a("Skipping show()").a(o.d);
                return;
            }

            // The description carries zone_id from j, type 0 and id from f; pre_popup and
            // post_popup are added only when c is set.
            JSONObject adUnitDefinition = new JSONObject();
            bi.a(adUnitDefinition, "zone_id", ad.j);
            bi.b(adUnitDefinition, "type", 0);
            bi.a(adUnitDefinition, "id", ad.f);

            if (ad.c != null) {
                bi.a(adUnitDefinition, "pre_popup", ad.c.a);
                bi.a(adUnitDefinition, "post_popup", ad.c.b);
            }

            AdColonyZone xZone = controller.o_2.get(ad.j);
            // This only emits a message; the launch still goes ahead when a rewarded zone has no
            // reward listener on the controller.
            if (xZone != null && xZone.m && controller.i == null) {
                new o.a_2().a("Rewarded ad: show() called with no reward listener set.")
                        .a(o.e);
            }

            // notifyShown is not called here; it comes only from onOpened.
            new s("AdSession.launch_ad_unit", 1,
                    adUnitDefinition).a();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public boolean isReady() {
        // An ad flagged k or l counts as not ready even though the field is non-null.
        if (adColonyAd != null && !(adColonyAd.k || adColonyAd.l)) {
            return true;
        }
        return false;
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        // The entry is removed only if it still points here, so a newer adapter registered for the
        // same placement keeps receiving events.
        if (findInstance(getMediationNetwork().placementId) == this) {
            adRegistry.remove(getMediationNetwork().placementId);
        }
        if (adColonyAd != null) {
            adColonyAd.a();
            adColonyAd = null;
        }
    }
}
