/*
 * Checks how DeviceMusicUtils reads albums, artists and songs from the media store that
 * Launcher.fillDeviceMedia fills with three songs. One test adds a FLAC row with its own album
 * under an existing artist. It expects neither the album list nor that artist's song count to
 * include the row. The other installs a shadow MediaMetadataRetriever that counts setDataSource
 * and release calls, and expects one retriever opened and released per song. Results come from Rx
 * streams, read by awaiting a TestSubscriber or by blockingFirst.
 */
package com.android.apps.utils.devicemusic;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import com.android.apps.components.content.album.AlbumContent;
import com.android.apps.components.content.artist.LocalArtistContent;
import com.android.apps.host.HostApp;
import com.android.apps.host.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.subscribers.TestSubscriber;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DeviceMusicUtilsTest {

    @Test
    public void albumsAndArtistsCountOnlyMp3Songs() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Launcher.fillDeviceMedia(RuntimeEnvironment.getApplication());
        ContentValues flac = new ContentValues();
        flac.put(MediaStore.Audio.Media.TITLE, "Quiet Hour");
        flac.put(MediaStore.Audio.Media.ARTIST, "Blue Skies");
        flac.put(MediaStore.Audio.Media.ALBUM, "Lossless");
        flac.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        // The FLAC mime type and name set this row apart from the launcher's songs; IS_MUSIC is
        // set to 1, so the row is marked as music.
        flac.put(MediaStore.Audio.Media.MIME_TYPE, "audio/flac");
        flac.put(MediaStore.Audio.Media.DISPLAY_NAME, "Quiet Hour.flac");
        resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, flac);

        // the queries run off the main thread, which the test holds while it waits
        TestSubscriber<List<AlbumContent>> albums = DeviceMusicUtils.Companion.instance().fetchAlbumDataFromDevice(resolver).test();
        // Returns on completion or after ten seconds; values().get(0) then takes the emitted list
        // and throws if nothing arrived.
        albums.awaitDone(10, TimeUnit.SECONDS);
        List<String> albumNames = new ArrayList<>();
        for (AlbumContent album : albums.values().get(0)) albumNames.add(album.getAlbumName());
        // Lossless is absent, so the FLAC album was left out.
        assertEquals(Arrays.asList("Roads", "Weather"), albumNames);

        List<String> artists = new ArrayList<>();
        for (LocalArtistContent artist : DeviceMusicUtils.Companion.instance().fetchArtistDataFromDevice(resolver).blockingFirst()) {
            artists.add(artist.getArtistName() + ": " + artist.getMusicCount());
        }
        // Blue Skies keeps a count of 1 although the FLAC row names it as artist; artists are
        // expected in name order.
        assertEquals(Arrays.asList("Blue Skies: 1", "DJ Sun: 1", "The Lights: 1"), artists);
    }

    /** Counts the retrievers given a file and those released. */
    @Implements(MediaMetadataRetriever.class)
    public static class CountingRetriever extends ShadowMediaMetadataRetriever {
        /**
         * Static, so the totals cover every retriever created during the test.
         */
        static int opened, released;

        @Implementation
        protected void setDataSource(String path) {
            opened++;
            // Passes on to the stock shadow so metadata lookups behave as without counting.
            super.setDataSource(path);
        }

        @Implementation
        protected void release() {
            // Counts only; the superclass release is not called.
            released++;
        }
    }

    @Test
    @Config(shadows = CountingRetriever.class)
    public void songThumbnailsReleaseTheirRetrievers() {
        Launcher.fillDeviceMedia(RuntimeEnvironment.getApplication());
        // blockingFirst waits for the first emitted list before the counts are read.
        DeviceMusicUtils.Companion.instance().fetchMusicDataFromDevice(RuntimeEnvironment.getApplication().getContentResolver(), "", "").blockingFirst();
        // Three songs give three opened retrievers, and an equal release count shows none stayed
        // open.
        assertEquals(3, CountingRetriever.opened);
        assertEquals(3, CountingRetriever.released);
    }
}
