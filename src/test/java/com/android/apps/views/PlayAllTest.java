/*
 * Checks that Play all starts playback of the first item. One test uses a YouTube playlist details
 * screen pushed through FragmentUtils. The other uses a device album reached by tapping Albums and
 * then Weather. Each test then reads the playback state and queue from the default Realm. It
 * expects the first title, the playing flag and the queue length. Finally it clears the history
 * playlist of the matching content type.
 */
package com.android.apps.views;

import android.app.Activity;

import com.android.apps.components.content.stream.StreamContent;
import com.android.apps.host.HostApp;
import com.android.apps.host.Launcher;
import com.android.apps.realm.RealmUtils;
import com.android.apps.realm.model.RealmPlaybackState;
import com.android.apps.utils.fragmentmanager.FragmentUtils;
import com.android.apps.views.fragments.playlist.PlaylistDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class PlayAllTest {

    @Test
    public void playAllOnAPlaylistPlaysItsFirstItem() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Launcher.settle(activity);
        // The details screen is pushed directly instead of navigated to; the playlist it names is
        // expected to fill the queue with seven items.
        FragmentUtils.INSTANCE.push(PlaylistDetailsFragment.Companion.getInstance("PLpOnC1-4EakoKm5b-OAYGSTWjRlLK6sNd",
                "Rainy Day Songs", "", StreamContent.StreamContentType.YOUTUBE, true), true);
        Launcher.settle(activity);

        Launcher.perform(activity, "tap:#buttonPlayAll");
        Launcher.settle(activity);
        // Read after settle, so the state reflects the Play all tap.
        RealmPlaybackState state = RealmUtils.INSTANCE.getRealmPlaybackState(Realm.getDefaultInstance());
        assertEquals("Rain on the Window", state.getTitle());
        assertTrue(state.isPlaying());
        assertEquals(7, RealmUtils.INSTANCE.getRealmPlaybackQueue(Realm.getDefaultInstance()).getList().size());
        // the store outlives the test: screens tested later start from an empty history
        RealmUtils.INSTANCE.getHistoryPlaylist(Realm.getDefaultInstance(), StreamContent.StreamContentType.YOUTUBE).clear();
    }

    @Test
    public void playAllOnADeviceAlbumPlaysItsFirstSong() throws Exception {
        Launcher.fillDeviceMedia(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Launcher.settle(activity);
        for (String action : new String[]{"tap:Albums", "tap:Weather", "tap:#buttonPlayAll"}) {
            Launcher.perform(activity, action);
            Launcher.settle(activity);
        }
        RealmPlaybackState state = RealmUtils.INSTANCE.getRealmPlaybackState(Realm.getDefaultInstance());
        // Weather holds two songs with Morning Rain first, so the queue holds two.
        assertEquals("Morning Rain", state.getTitle());
        assertTrue(state.isPlaying());
        assertEquals(2, RealmUtils.INSTANCE.getRealmPlaybackQueue(Realm.getDefaultInstance()).getList().size());
        // Cleared under MUSIC to match the device album, as the YouTube test clears under YOUTUBE.
        RealmUtils.INSTANCE.getHistoryPlaylist(Realm.getDefaultInstance(), StreamContent.StreamContentType.MUSIC).clear();
    }
}
