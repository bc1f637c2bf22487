/*
 * Robolectric tests of the app's ads running inside MainActivity. A banner must appear on a screen
 * reached by a tap. It must stay gone when the stored UI config turns banners off, and also when
 * it is inflated without an ad unit. The internal ad at the head of a featured block must show its
 * label and open a market link. Launcher helpers tap by text and settle pending work between
 * steps, while Realm-cached pages are wiped after each test.
 */
package com.android.apps.components.ads;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;

import com.android.apps.R;
import com.android.apps.components.block.BlockView;
import com.android.apps.host.HostApp;
import com.android.apps.host.Launcher;
import com.android.apps.realm.model.RealmCache;
import com.android.apps.utils.prefs.PreferencesUtils;
import com.android.apps.utils.uiconfig.UIConfig;
import com.android.apps.views.MainActivity;
import com.android.apps.views.fragments.online.featured.FeaturedFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class AdsTest {

    /** The Realm stand-in's store outlives a test: drop the pages the screens cached. */
    @After
    public void dropCachedPages() {
        // The delete runs inside one transaction, as Realm requires for writes.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.where(RealmCache.class).findAll().deleteAllFromRealm());
    }

    @Test
    public void aScreenWithABannerShowsTheLoadedAd() throws Exception {
        // This activity is made visible, unlike the config tests below, so its views take part in
        // layout.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Settling before and after the tap lets pending work finish each time.
        Launcher.settle(activity);
        Launcher.perform(activity, "tap:My Music");
        Launcher.settle(activity);

        // The banner is looked for in the top view, then its Ad label inside it.
        View banner = Launcher.find(Launcher.top(activity), "#bannerAdView");
        assertNotNull(banner);
        assertNotNull(Launcher.find(banner, "Ad"));
    }

    @Test
    public void noBannerWhereTheConfigSaysNone() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner flag is written as JSON under the UIConfig preference key before init runs.
        PreferencesUtils.INSTANCE.put("com.android.apps.utils.prefs.UIConfig", "{\"ads\": {\"show_banner\": false}}");
        // blockingFirst waits for init's first emission, so the config is in place before the
        // banner loads.
        UIConfig.Companion.init(activity, false).blockingFirst();
        // The screen's layout is inflated without a parent, so the banner is tested outside any
        // fragment.
        View layout = LayoutInflater.from(activity).inflate(R.layout.fragment_online_my_music, null);
        BannerAdView banner = layout.findViewById(R.id.bannerAdView);

        banner.load();
        Launcher.settle(activity);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void aBannerInflatedWithoutAnAdUnitShowsNone() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty attribute set gives the banner no ad unit to load.
        BannerAdView banner = new BannerAdView(activity, Robolectric.buildAttributeSet().build());

        banner.load();
        Launcher.settle(activity);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void theInternalAdHeadsFreshlyNewAndOpensItsStorePage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Launcher.settle(activity);
        // The online tab's own "Featured" (the SoundCloud tab above may carry the same title).
        Fragment online = activity.getSupportFragmentManager().getFragments().get(0);
        ((View) Launcher.find(online.getView(), "Featured").getParent()).performClick();
        // Settling lets the Featured child fragment attach before it is looked up.
        Launcher.settle(activity);

        View featured = null;
        // If several FeaturedFragments are attached, the last one in the list is used.
        for (Fragment child : online.getChildFragmentManager().getFragments()) {
            if (child instanceof FeaturedFragment) featured = child.getView();
        }
        BlockView freshlyNew = featured.findViewById(R.id.blockFreshlyNew);
        ((NestedScrollView) featured).scrollTo(0, freshlyNew.getTop());
        // The block is scrolled into view and settled so its list lays out rows.
        Launcher.settle(activity);

        // The ad is expected as the first row of the block's list.
        View adRow = freshlyNew.getListItem().getRecyclerView().getChildAt(0);
        assertNotNull(Launcher.find(adRow, "Radio FM: free music stations"));
        assertNotNull(Launcher.find(adRow, "Ad"));
        Launcher.perform(activity, "tap:Radio FM: free music stations");
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The full market URL is compared, not just the package suffix.
        assertEquals("market://details?id=com.example.radio", started.getDataString());
    }
}
