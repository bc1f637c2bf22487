/*
 * Creates a playlist from the My Music tab, adds a track to it through RealmPlaylist.add, and
 * opens it. The details screen must list that track both as opened and when the fragment is
 * rebuilt by class name from its arguments. The track is added outside the UI, so the screen must
 * read the stored playlist when it opens.
 */
package com.android.apps.views;

import android.support.v4.app.Fragment;

import com.android.apps.R;
import com.android.apps.components.content.stream.StreamContent;
import com.android.apps.components.content.track.TrackContent;
import com.android.apps.host.HostApp;
import com.android.apps.host.Launcher;
import com.android.apps.realm.RealmUtils;
import com.android.apps.realm.model.RealmPlaylist;
import com.android.apps.utils.fragmentmanager.FragmentUtils;
import com.android.apps.views.fragments.playlist.RealmPlaylistDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class MyMusicTest {

    @Test
    public void aCreatedPlaylistShowsInItsBlockAndOpensWithItsItemsAlsoWhenRebuilt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Launcher.settle(activity);
        // The second Create tap confirms the name typed into editTextPlaylistName; settle follows
        // every action.
        for (String action : new String[]{"tap:My Music", "tap:Create", "type:#editTextPlaylistName=Road Trip", "tap:Create"}) {
            Launcher.perform(activity, action);
            Launcher.settle(activity);
        }
        assertNotNull(Launcher.find(Launcher.top(activity), "Road Trip"));

        // Each playlist titled Road Trip among those returned for SOUNDCLOUD gets a SoundCloud
        // track, Low Tide Glow.
        for (RealmPlaylist playlist : RealmUtils.INSTANCE.getAllPlaylistByContentType(null, StreamContent.StreamContentType.SOUNDCLOUD)) {
            if (playlist.getTitle().equals("Road Trip")) {
                playlist.add(new TrackContent("7", "Low Tide Glow", "Tidepool Echoes", "", StreamContent.StreamContentType.SOUNDCLOUD), -1);
            }
        }
        Launcher.perform(activity, "tap:Road Trip");
        Launcher.settle(activity);
        assertNotNull(Launcher.find(Launcher.top(activity), "Low Tide Glow"));

        // the system rebuilds a screen from its class and arguments
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.layoutFragmentContainer);
        // Fragment.instantiate builds the screen from its class and the shown fragment's arguments
        // alone, so nothing held in the old instance's fields carries over.
        Fragment rebuilt = Fragment.instantiate(activity, RealmPlaylistDetailsFragment.class.getName(), shown.getArguments());
        FragmentUtils.INSTANCE.push(rebuilt, true);
        Launcher.settle(activity);
        // Looks in the rebuilt fragment's own view, so the item must come from what it loads from
        // its arguments.
        assertNotNull(Launcher.find(rebuilt.getView(), "Low Tide Glow"));
    }
}
