/*
 * Starts MainActivity and reads the titles of every tab in the main TabLayout. It expects eleven
 * tabs in a fixed order. It then taps My Music and expects that tab selected and a My Playlists
 * block shown.
 */
package com.android.apps.views;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.android.apps.R;
import com.android.apps.host.HostApp;
import com.android.apps.host.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class MainActivityTest {

    @Test
    public void showsTheConfiguredTabsAndATappedTabsScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Launcher.settle(activity);

        TabLayout tabs = activity.findViewById(R.id.tabLayoutMain);
        // Titles read before the pages attach are their fallbacks, so they depend on when the config
        // arrived; read them again with every page attached.
        ((ViewPager) activity.findViewById(R.id.viewPagerMain)).getAdapter().notifyDataSetChanged();
        List<String> titles = new ArrayList<>();
        // Titles of every tab go into one list, so a missing, extra or reordered tab fails the
        // single comparison.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("Online Music", "Featured", "Playlist", "My Music", "Songs", "Albums",
                "Artists", "Videos", "Playlist", "Genres", "Editor's Choice"), titles);

        Launcher.perform(activity, "tap:My Music");
        Launcher.settle(activity);
        // My Music is at position 3 counting from 0 in the list above; My Playlists is searched in
        // the whole decor view.
        assertEquals(3, tabs.getSelectedTabPosition());
        assertTrue(Launcher.find(activity.getWindow().getDecorView(), "My Playlists") != null);
    }
}
