/*
 * Checks the two web ad adapters that NetworkFactory makes for API-kind entries: a banner that
 * renders the creative HTML in a WebView, and a fullscreen ad shown in AMActivity. Robolectric's
 * WebView shadow does not run pages, so the tests call the WebView client's onPageFinished and
 * shouldOverrideUrlLoading themselves. They read started intents from shadows. Each adapter is
 * registered under an int key that the intent carries under the adapter's TAG, and the opened
 * screens find it through getInstance. The shared callback records events so the full loaded,
 * opened, clicked, closed sequence can be asserted.
 */
package com.braleno.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.BannerAdapter;
import com.braleno.sdk.mediation.BaseAdapter;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.mediation.NetworkFactory;
import com.braleno.sdk.models.AdResponse;
import com.braleno.sdk.models.AdType;
import com.braleno.sdk.models.Category;
import com.braleno.sdk.web.WebActivityAdapter;
import com.braleno.sdk.web.WebBannerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebAdsTest {

    /**
     * The creative has one link, which is used below as the clicked URL.
     */
    private static final String HTML = "<a href=\"https://example.com/offer\">Offer</a>";
    private final List<String> events = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        public void onAdLoaded(BaseAdapter adapter) { events.add("loaded"); }
        public void onAdFailedToLoad(BaseAdapter adapter, AdError error) { events.add("failed"); }
        public void onAdOpened(BaseAdapter adapter) { events.add("opened"); }
        public void onAdClosed(BaseAdapter adapter) { events.add("closed"); }
        public void onAdClicked(BaseAdapter adapter) { events.add("clicked"); }
        public void onAdRewarded(BaseAdapter adapter) { events.add("rewarded"); }
    };
    /**
     * Built per test instance, so each test gets its own activity along with a fresh events list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void webBannerRendersItsHtmlAndOpensAClickedLinkInAMBrowser() {
        BannerAdapter adapter = (BannerAdapter) NetworkFactory.createSecondaryAdapter(callback, apiEntry());
        WebView view = (WebView) adapter.createView(activity);
        // The creative is loaded into the WebView as data, unchanged.
        assertEquals(HTML, shadowOf(view).getLastLoadDataWithBaseURL().data);
        NetworkFactoryTest.idle();
        shadowOf(view).getWebViewClient().onPageFinished(view, null);
        // True means the adapter took over the link instead of letting the WebView navigate.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.com/offer"));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AMBrowser.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.com/offer", intent.getStringExtra("extra_url"));
        // The int key the intent carries under TAG looks up the same adapter that started it.
        assertSame(adapter, WebBannerAdapter.getInstance(intent.getIntExtra(WebBannerAdapter.TAG, 0)));
        // Leaving the browser is what reports closed.
        leave(Robolectric.buildActivity(AMBrowser.class, intent).setup());
        assertEquals(Arrays.asList("loaded", "opened", "clicked", "closed"), events);
        // A key that no adapter was registered under finds nothing.
        assertNull(WebBannerAdapter.getInstance(-1));
    }

    @Test
    public void webAdShowsInAMActivityFoundByItsKey() {
        AdResponse.MediationNetwork ad = apiEntry();
        // Switching the type to interstitial gives the fullscreen web adapter instead of the
        // banner.
        ad.adType = AdType.INTERSTITIAL;
        FullscreenAdapter adapter = NetworkFactory.createAdapter(callback, ad);
        adapter.load(activity);
        adapter.show(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertSame(adapter, WebActivityAdapter.getInstance(intent.getIntExtra(WebActivityAdapter.TAG, 0)));

        ActivityController<AMActivity> screen = Robolectric.buildActivity(AMActivity.class, intent).setup();
        // The ad's WebView is the first child of the screen's content frame.
        WebView view = (WebView) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(HTML, shadowOf(view).getLastLoadDataWithBaseURL().data);
        shadowOf(view).getWebViewClient().onPageFinished(view, null);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.com/offer");
        Intent browser = shadowOf(screen.get()).getNextStartedActivity();
        leave(Robolectric.buildActivity(AMBrowser.class, browser).setup());
        // Leaving the browser and then the ad screen yields a single closed event between them.
        leave(screen);
        assertEquals(Arrays.asList("loaded", "opened", "clicked", "closed"), events);
    }

    /**
     * finish is called first so the activity is already finishing when pause, stop and destroy
     * run.
     */
    private static void leave(ActivityController<? extends Activity> controller) {
        controller.get().finish();
        controller.pause().stop().destroy();
    }

    /**
     * Reuses NetworkFactoryTest.entry with no name or placement; kind API and the HTML creative
     * are what select and feed the web adapters.
     */
    private static AdResponse.MediationNetwork apiEntry() {
        AdResponse.MediationNetwork ad = NetworkFactoryTest.entry(null, AdType.BANNER, null);
        ad.kind = Category.Kind.API;
        ad.creative = new AdResponse.Creative();
        ad.creative.html = HTML;
        return ad;
    }
}
