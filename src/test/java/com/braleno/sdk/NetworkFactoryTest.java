/*
 * Tests for NetworkFactory, which maps a mediation entry to an adapter, initialises ad networks
 * and applies consent. Each test builds its inputs with entry() and init() and passes a shared
 * AdCallback. That callback appends every event to events as a string, so a whole ad lifecycle is
 * checked as one ordered list. After a load or show, idle() advances the main looper by a second
 * so callbacks the adapters posted run before the assertion. entry() and idle() are
 * package-visible for reuse by WebAdsTest.
 */
package com.braleno.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.BaseAdapter;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.mediation.NetworkFactory;
import com.braleno.sdk.models.AdResponse;
import com.braleno.sdk.models.AdType;
import com.braleno.sdk.models.Category;
import com.braleno.sdk.models.InitResponse;
import com.braleno.sdk.models.NetworkName;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkFactoryTest {

    /**
     * JUnit builds a new test instance for each test method, so this list starts empty in every
     * test; failures carry the error message so the exact reason can be asserted.
     */
    private final List<String> events = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        public void onAdLoaded(BaseAdapter adapter) { events.add("loaded"); }
        public void onAdFailedToLoad(BaseAdapter adapter, AdError error) { events.add("failed: " + error.getMessage()); }
        public void onAdOpened(BaseAdapter adapter) { events.add("opened"); }
        public void onAdClosed(BaseAdapter adapter) { events.add("closed"); }
        public void onAdClicked(BaseAdapter adapter) { events.add("clicked"); }
        public void onAdRewarded(BaseAdapter adapter) { events.add("rewarded"); }
    };
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void createAdapterPicksTheAdapterByNetworkAndType() {
        // Both Mobvista here and mobvista below resolve to adapters, so this name matches in
        // either case; the same network name gives different adapters by ad type.
        assertEquals("MobvistaInterstitialAdapter", fullscreen("Mobvista", AdType.INTERSTITIAL));
        assertEquals("AdMobRewardedAdapter", fullscreen("admob", AdType.REWARDED_VIDEO));
        assertEquals("ChartboostAdapter", fullscreen("chartboost", AdType.REWARDED_VIDEO));
        assertEquals("FacebookRewardedVideoAdapter", fullscreen("facebook", AdType.REWARDED_VIDEO));
        assertEquals("MyTargetAdapter", fullscreen("facebook", AdType.BANNER));
        // An unsupported type, an unknown name, a null name and a null entry each give null rather
        // than an exception.
        assertNull(NetworkFactory.createAdapter(callback, entry("ogury", AdType.BANNER, "o")));
        assertNull(NetworkFactory.createAdapter(callback, entry("nonet", AdType.INTERSTITIAL, "x")));
        assertNull(NetworkFactory.createAdapter(callback, entry(null, AdType.INTERSTITIAL, "x")));
        assertNull(NetworkFactory.createAdapter(callback, null));
        AdResponse.MediationNetwork api = entry(null, AdType.INTERSTITIAL, null);
        // An entry of kind API gives the web adapter even with no name or placement.
        api.kind = Category.Kind.API;
        assertEquals("WebActivityAdapter", NetworkFactory.createAdapter(callback, api).getClass().getSimpleName());
    }

    @Test
    public void createSecondaryAdapterPicksOneAdapterPerNetwork() {
        assertEquals("FacebookBannerAdapter", banner("facebook"));
        assertEquals("FullscreenMobsterAdapter", banner("admob"));
        assertEquals("MobvistaBannerAdapter", banner("mobvista"));
        // A known network with no secondary adapter, an unknown name and a null entry all give
        // null.
        assertNull(NetworkFactory.createSecondaryAdapter(callback, entry("chartboost", AdType.BANNER, "c")));
        assertNull(NetworkFactory.createSecondaryAdapter(callback, entry("nonet", AdType.BANNER, "c")));
        assertNull(NetworkFactory.createSecondaryAdapter(callback, null));
    }

    @Test
    public void initNetworkStartsTheNetworkAndPassesErrorsOn() throws Throwable {
        // initNetwork returns false for an unknown name and for a null activity, and true for a
        // network given neither app id nor key.
        assertFalse(NetworkFactory.initNetwork(activity, init("nonet", "a", "k"), true));
        assertFalse(NetworkFactory.initNetwork(null, init("tapjoy", null, "k"), true));
        assertTrue(NetworkFactory.initNetwork(activity, init("facebook", null, null), true));
        FullscreenAdapter adapter = NetworkFactory.createAdapter(callback, entry("vungle", AdType.REWARDED_VIDEO, "V_REWARD"));
        // Loading before the network is initialised fails with the first message asserted below.
        adapter.load(activity);
        idle();
        // Initialising with the placement as an extra lets the same adapter load on its second
        // try.
        assertTrue(NetworkFactory.initNetwork(activity, init("vungle", "vungle-app", null, "V_REWARD"), true));
        idle();
        adapter.load(activity);
        idle();
        assertEquals(Arrays.asList("failed: Unknown placement or SDK not initialized", "loaded"), events);
        try {
            // Without extras this network's initialisation throws NullPointerException instead of
            // returning false.
            NetworkFactory.initNetwork(activity, init("vungle", "vungle-app", null), true);
            fail("Vungle needs its placements");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void initNetworksGoesOnPastAFailingNetwork() {
        InitResponse.InitNetwork unity = init("unityads", "7654321", null);
        // The first entry has no extras, which throws as shown above, and the second is null. The
        // later network must still be initialised, as its adapter loading and showing proves.
        NetworkFactory.initNetworks(activity, new InitResponse.InitNetwork[]{init("vungle", "v", null), null, unity}, true);
        FullscreenAdapter adapter = NetworkFactory.createAdapter(callback, entry("unityads", AdType.REWARDED_VIDEO, "rewardedVideo"));
        adapter.load(activity);
        idle();
        adapter.show(activity);
        idle();
        // A rewarded show reports open, click, reward and close in that order.
        assertEquals(Arrays.asList("loaded", "opened", "clicked", "rewarded", "closed"), events);
    }

    @Test
    public void applyConsentReconfiguresAdColony() throws Throwable {
        NetworkFactory.applyConsent(activity, init("adcolony", "app", null, "zone-reward"), false);
        FullscreenAdapter adapter = NetworkFactory.createAdapter(callback, entry("adcolony", AdType.REWARDED_VIDEO, "zone-reward"));
        // A show before any load fails with Ad not available and reports nothing else.
        adapter.show(activity);
        adapter.load(activity);
        idle();
        assertTrue(adapter.isReady());
        adapter.show(activity);
        idle();
        // Showing uses up the ad, so the adapter is no longer ready.
        assertFalse(adapter.isReady());
        assertEquals(Arrays.asList("failed: Ad not available", "loaded", "opened", "clicked", "rewarded", "closed"), events);
    }

    @Test
    public void adColonyEventsStillReachTheNewerAdapterWhenAnOlderOneOfItsZoneIsDestroyed() throws Throwable {
        NetworkFactory.applyConsent(activity, init("adcolony", "app", null, "zone-1"), false);
        FullscreenAdapter older = NetworkFactory.createAdapter(callback, entry("adcolony", AdType.INTERSTITIAL, "zone-1"));
        // Two adapters share one zone; the older is destroyed while the newer one's load is still
        // pending.
        FullscreenAdapter newer = NetworkFactory.createAdapter(callback, entry("adcolony", AdType.INTERSTITIAL, "zone-1"));
        older.load(activity);
        idle();
        newer.load(activity);
        older.onDestroy();
        idle();
        assertTrue(newer.isReady());
        // One loaded event comes from each adapter; destroying the older must not drop the newer
        // one's event or readiness.
        assertEquals(Arrays.asList("loaded", "loaded"), events);
    }

    @Test
    public void installedNetworksAreAllFound() {
        // Thirteen networks are found with APPLOVIN first, so the list order is fixed.
        assertEquals(13, NetworkFactory.getInstalledNetworks().size());
        assertEquals(NetworkName.APPLOVIN, NetworkFactory.getInstalledNetworks().get(0));
    }

    @Test
    public void facebookRewardedVideoPlaysThroughAndStopsReportingWhenDestroyed() {
        FullscreenAdapter adapter = NetworkFactory.createAdapter(callback, entry("facebook", AdType.REWARDED_VIDEO, "fb-1"));
        adapter.load(activity);
        idle();
        adapter.show(activity);
        idle();
        // A second load after the show gives a second loaded event.
        adapter.load(activity);
        idle();
        adapter.onDestroy();
        assertFalse(adapter.isReady());
        // After onDestroy the adapter is not ready, and this show adds no event.
        adapter.show(activity);
        assertEquals(Arrays.asList("loaded", "opened", "clicked", "rewarded", "closed", "loaded"), events);
    }

    @Test
    public void chartboostReportsTheCachedFormatOnly() {
        NetworkFactory.initNetworks(activity, new InitResponse.InitNetwork[]{init("chartboost", "cb", "sig")}, true);
        FullscreenAdapter adapter = NetworkFactory.createAdapter(callback, entry("chartboost", AdType.INTERSTITIAL, null));
        adapter.load(activity);
        idle();
        adapter.show(activity);
        idle();
        NetworkFactory.createAdapter(callback, entry("chartboost", AdType.BANNER, null)).load(activity);
        // The interstitial reports no rewarded event, and the banner's failure is already in the
        // list with no idle after its load.
        assertEquals(Arrays.asList("loaded", "opened", "clicked", "closed", "failed: Unknown ad format: BANNER"), events);
    }

    /**
     * Simple class name of the adapter made for this name and type with placement 1; a null
     * adapter fails with NullPointerException.
     */
    private String fullscreen(String name, AdType type) {
        return NetworkFactory.createAdapter(callback, entry(name, type, "1")).getClass().getSimpleName();
    }

    private String banner(String name) {
        return NetworkFactory.createSecondaryAdapter(callback, entry(name, AdType.BANNER, "1")).getClass().getSimpleName();
    }

    /**
     * Builds a bare mediation entry; kind and creative are left for callers to set.
     */
    static AdResponse.MediationNetwork entry(String name, AdType type, String placementId) {
        AdResponse.MediationNetwork ad = new AdResponse.MediationNetwork();
        ad.name = name;
        ad.adType = type;
        ad.placementId = placementId;
        return ad;
    }

    private static InitResponse.InitNetwork init(String name, String appId, String key, String... extras) {
        InitResponse.InitNetwork network = new InitResponse.InitNetwork();
        network.name = name;
        network.appId = appId;
        network.key = key;
        // With no extras the field is left as constructed, and the initialisation without extras
        // above throws in that case.
        if (extras.length > 0) {
            network.extras = new InitResponse.Extra[extras.length];
            for (int i = 0; i < extras.length; i++) {
                network.extras[i] = new InitResponse.Extra();
                network.extras[i].value = extras[i];
            }
        }
        return network;
    }

    static void idle() {
        // Advances the main looper's clock by one second, running every task due in that span,
        // delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
