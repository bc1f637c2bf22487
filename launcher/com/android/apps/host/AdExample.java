/*
 * Runs every mediation adapter the ad library's factory can build through one Robolectric activity
 * and records each callback into a shared event list. `run` initialises the networks once, then
 * passes each adapter from `createAdapter` and `createSecondaryAdapter` to `drive`. `drive` clears
 * the list, then loads, settles the main looper, and shows or renders the adapter. For web ads it
 * hands the WebView to `useWebAd`, which reports page-finished, taps the link and leaves the
 * browser. The activity field must be set by `run` before `drive` is first called.
 */
package com.android.apps.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.braleno.sdk.AMActivity;
import com.braleno.sdk.AMBrowser;
import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.BannerAdapter;
import com.braleno.sdk.mediation.BaseAdapter;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.mediation.NetworkFactory;
import com.braleno.sdk.models.AdResponse;
import com.braleno.sdk.models.AdType;
import com.braleno.sdk.models.Category;
import com.braleno.sdk.models.InitResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Example of the ad library (com.braleno.sdk): initialises every network, then has the factory
 * create each network's fullscreen and banner adapters, loads and shows them and prints what the
 * callback hears. The host plays the user (taps a banner, a web ad's link, leaves a screen) and the
 * web engine (a web ad's page has loaded, a link was tapped). Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdExample {

    static final String HTML = "<html><body><a href=\"https://example.com/offer\">Try it</a></body></html>";
    /**
     * Each row is network name, interstitial placement, rewarded-video placement, and `run` reads
     * columns 1 and 2 by position.
     */
    static final String[][] FULLSCREEN = {{"adcolony", "zone-inter", "zone-reward"}, {"mobvista", "mv-unit-1", "mv-unit-2"},
            {"admob", "admob-unit-1", "admob-unit-2"}, {"applovin", "al-zone-1", "al-zone-2"}, {"startapp", "sa-1", "sa-2"},
            {"ogury", "og-unit-1", "og-unit-2"}, {"chartboost", "Default", "Default"}, {"inmobi", "1541000000001", "1541000000002"},
            {"mytarget", "6481", "6482"}, {"facebook", "fb-placement-1", "fb-placement-2"}, {"tapjoy", "tj-video", "tj-reward"},
            {"unityads", "video", "rewardedVideo"}, {"vungle", "VUNGLE_INTER", "VUNGLE_REWARD"}};
    /**
     * Rows are network name and banner placement, passed to `createSecondaryAdapter` rather than
     * `createAdapter`.
     */
    static final String[][] BANNERS = {{"admob", "admob-unit-3"}, {"applovin", "al-zone-3"}, {"startapp", "sa-3"},
            {"inmobi", "1541000000003"}, {"facebook", "fb-placement-3"}, {"mytarget", "6483"}, {"mobvista", "mv-unit-3"}};

    /**
     * Cleared at the start of every `drive`, so each printed line holds only the events of that
     * one adapter.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * One callback serves all adapters and ignores its adapter argument, so events are attributed
     * to an adapter only by `drive`'s call order.
     */
    private final AdCallback callback = new AdCallback() {
        public void onAdLoaded(BaseAdapter adapter) { events.add("loaded"); }
        public void onAdFailedToLoad(BaseAdapter adapter, AdError error) { events.add("failed (" + error.getMessage() + ")"); }
        public void onAdOpened(BaseAdapter adapter) { events.add("opened"); }
        public void onAdClosed(BaseAdapter adapter) { events.add("closed"); }
        public void onAdClicked(BaseAdapter adapter) { events.add("clicked"); }
        public void onAdRewarded(BaseAdapter adapter) { events.add("rewarded"); }
    };
    private Activity activity;

    @Test
    public void run() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        System.out.println("installed networks: " + NetworkFactory.getInstalledNetworks());
        // Must precede every `createAdapter` call; the following `idle` lets work the
        // initialisation posted to the main looper run.
        NetworkFactory.initNetworks(activity, initEntries(), true);
        idle();
        for (String[] row : FULLSCREEN) {
            drive(row[0] + " INTERSTITIAL", NetworkFactory.createAdapter(callback, entry(row[0], AdType.INTERSTITIAL, row[1])));
            drive(row[0] + " REWARDED_VIDEO", NetworkFactory.createAdapter(callback, entry(row[0], AdType.REWARDED_VIDEO, row[2])));
        }
        // a Facebook entry of another type goes to the myTarget adapter
        drive("facebook BANNER", NetworkFactory.createAdapter(callback, entry("facebook", AdType.BANNER, "6484")));
        // A null name makes `entry` build an API-kind entry carrying the HTML creative instead of
        // a network placement.
        drive("api web ad", NetworkFactory.createAdapter(callback, entry(null, AdType.INTERSTITIAL, null)));
        for (String[] row : BANNERS) {
            drive(row[0] + " banner", NetworkFactory.createSecondaryAdapter(callback, entry(row[0], AdType.BANNER, row[1])));
        }
        drive("api web banner", NetworkFactory.createSecondaryAdapter(callback, entry(null, AdType.BANNER, null)));
        // The factory's results for an unknown name and for a null entry are printed as they are,
        // never driven.
        System.out.println("unknown network: " + NetworkFactory.createAdapter(callback, entry("nonet", AdType.INTERSTITIAL, "x"))
                + ", missing entry: " + NetworkFactory.createSecondaryAdapter(callback, null));
    }

    private void drive(String name, BaseAdapter adapter) {
        events.clear();
        String shown = adapter.getClass().getSimpleName();
        // A banner's view becomes the activity's content before `load`, so it is attached when
        // loading starts.
        if (adapter instanceof BannerAdapter) {
            View view = ((BannerAdapter) adapter).createView(activity);
            activity.setContentView(view);
            adapter.load(activity);
            idle();
            // A WebView banner reports the HTML it was given and then gets the web-ad steps; a
            // ViewGroup banner with children gets a click on its first child, as a user's tap.
            if (view instanceof WebView) {
                shown += " renders " + shadowOf((WebView) view).getLastLoadDataWithBaseURL().data;
                useWebAd(activity, (WebView) view);
            } else if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
                ((ViewGroup) view).getChildAt(0).performClick();
            }
        } else {
            FullscreenAdapter fullscreen = (FullscreenAdapter) adapter;
            fullscreen.load(activity);
            idle();
            // Read after the looper has settled, so a load that finishes asynchronously within
            // that second counts as ready.
            shown += fullscreen.isReady() ? ", ready" : ", not ready";
            fullscreen.show(activity);
            idle();
            // Only an adapter that shows through an activity leaves an intent here; null skips the
            // web-ad steps.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                ActivityController<AMActivity> screen = Robolectric.buildActivity(AMActivity.class, started).setup();
                // Assumes the started screen's content root has the WebView as its first child;
                // any other view there throws `ClassCastException`.
                useWebAd(screen.get(), (WebView) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0));
                screen.get().finish();
                // Finishing and then pausing, stopping and destroying takes the screen through the
                // lifecycle a user leaving it would.
                screen.pause().stop().destroy();
            }
        }
        // Destroyed before printing, so any event reported during destroy still lands in this
        // adapter's line.
        adapter.onDestroy();
        System.out.println(name + ": " + shown + " -> " + String.join(", ", events));
    }

    /** The page has loaded, then its link is tapped and the browser it opens is left. */
    private void useWebAd(Activity host, WebView webView) {
        // Only the WebViewClient the ad installed is called, with a null URL for the finished
        // page.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, null);
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(HTML);
        // The result of `find` is not checked; if `HTML` had no href, `group(1)` would throw
        // `IllegalStateException`.
        link.find();
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link.group(1));
        // Assumes the link tap made `host` start the browser activity.
        Intent browser = shadowOf(host).getNextStartedActivity();
        ActivityController<AMBrowser> controller = Robolectric.buildActivity(AMBrowser.class, browser).setup();
        // Records the URL the browser's WebView last loaded as an event, between the callback's
        // events.
        events.add("browser " + shadowOf((WebView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
        controller.get().finish();
        controller.pause().stop().destroy();
    }

    static AdResponse.MediationNetwork entry(String name, AdType type, String placementId) {
        AdResponse.MediationNetwork ad = new AdResponse.MediationNetwork();
        ad.name = name;
        ad.adType = type;
        ad.placementId = placementId;
        // Only nameless entries get the API kind and a creative; named entries leave both at their
        // defaults.
        if (name == null) {
            ad.kind = Category.Kind.API;
            ad.creative = new AdResponse.Creative();
            ad.creative.html = HTML;
        }
        return ad;
    }

    /**
     * Columns are name, appId and key; a null cell gives that network no value for the field.
     */
    static InitResponse.InitNetwork[] initEntries() {
        String[][] rows = {{"adcolony", "app-adcolony", null}, {"mobvista", "mv-app", "mv-key"}, {"admob", "ca-app-pub-1~1", null},
                {"applovin", null, "al-sdk-key"}, {"startapp", "sa-app", null}, {"ogury", "og-key", null},
                {"chartboost", "cb-app", "cb-signature"}, {"inmobi", "inmobi-account", null}, {"mytarget", null, null},
                {"facebook", null, null}, {"tapjoy", null, "tj-sdk-key"}, {"unityads", "1234567", null}, {"vungle", "vungle-app", null}};
        InitResponse.InitNetwork[] networks = new InitResponse.InitNetwork[rows.length];
        for (int i = 0; i < rows.length; i++) {
            networks[i] = new InitResponse.InitNetwork();
            networks[i].name = rows[i][0];
            networks[i].appId = rows[i][1];
            networks[i].key = rows[i][2];
        }
        // Indexes 0 and 12 are positions in `rows`, so reordering rows would attach these extras
        // to other networks; the values repeat those networks' placements in `FULLSCREEN`.
        networks[0].extras = extras("zone-inter", "zone-reward");
        networks[12].extras = extras("VUNGLE_INTER", "VUNGLE_REWARD");
        return networks;
    }

    /**
     * One Extra per value, in the given order; only `value` is set on each.
     */
    static InitResponse.Extra[] extras(String... values) {
        InitResponse.Extra[] extras = new InitResponse.Extra[values.length];
        for (int i = 0; i < values.length; i++) {
            extras[i] = new InitResponse.Extra();
            extras[i].value = values[i];
        }
        return extras;
    }

    static void idle() {
        // Advances the main looper's clock by one second, running every task posted with a delay
        // up to that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
