/*
 * Drives MainActivity's device Songs, Albums and Artists tabs through Launcher helpers. Before
 * each test the media store is filled, the activity is started and shown, and Launcher.settle
 * runs. The tests tap a tab and then a row, and look for texts on the top screen. An album or
 * artist screen must list its own songs and leave out others, checked by one title present and one
 * absent. The Songs tab's more button must open a sheet offering Add to playlist.
 */
package com.android.apps.views;

import android.app.Activity;

import com.android.apps.host.HostApp;
import com.android.apps.host.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The device's Songs, Albums and Artists tabs on the launcher's media: three songs by three artists on two albums. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DeviceMusicTest {
    private Activity activity;

    @Before
    public void start() throws Exception {
        Launcher.fillDeviceMedia(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Launcher.settle(activity);
    }

    /**
     * settle after each tap lets the next lookup see the screen the tap led to.
     */
    private void tap(String target) throws Exception {
        Launcher.perform(activity, "tap:" + target);
        Launcher.settle(activity);
    }

    private Object shown(String text) {
        // Searches what Launcher.top returns and gives null when the text is absent, which the
        // assertNull checks need.
        return Launcher.find(Launcher.top(activity), text);
    }

    @Test
    public void albumsListAndAnAlbumOpensWithItsSongs() throws Exception {
        tap("Albums");
        assertNotNull(shown("Roads"));
        tap("Weather");
        assertNotNull(shown("Morning Rain"));
        assertNotNull(shown("Summer Dance"));
        // Night Drive is on Roads, so its absence shows the Weather screen lists only its own
        // songs.
        assertNull(shown("Night Drive"));
    }

    @Test
    public void artistsListAndAnArtistOpensWithItsSong() throws Exception {
        tap("Artists");
        assertNotNull(shown("Blue Skies"));
        assertNotNull(shown("The Lights"));
        tap("DJ Sun");
        assertNotNull(shown("Summer Dance"));
        // Morning Rain is by another artist, so it must not be on the DJ Sun screen.
        assertNull(shown("Morning Rain"));
    }

    @Test
    public void songsListAllAndASongsMoreButtonOpensTheActionSheet() throws Exception {
        tap("Songs");
        assertNotNull(shown("Night Drive"));
        // The # form names the more button by its view id instead of a visible text.
        tap("#imageButtonMore");
        assertNotNull(shown("Add to playlist"));
    }
}
