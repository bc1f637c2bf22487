package com.android.apps.views;

import android.app.Activity;
import android.support.design.widget.TabLayout;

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
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("Online Music", "Feature", "Playlist", "My Music", "Songs", "Albums",
                "Artists", "Videos", "Playlists", "Genres", "Editor's Choice"), titles);

        Launcher.perform(activity, "tap:My Music");
        Launcher.settle(activity);
        assertEquals(3, tabs.getSelectedTabPosition());
        assertTrue(Launcher.find(activity.getWindow().getDecorView(), "My Playlists") != null);
    }
}
