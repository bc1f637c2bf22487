/*
 * Checks that after SoundCloudStorage.load has fetched the selections from the local server, its
 * lookups resolve them. These are a system playlist by full id, with null for an unknown one, the
 * top and trending charts, and the playlist sections with their playlist ids in served order.
 */
package com.android.apps.utils.soundcloud

import android.app.Application
import com.android.apps.host.LocalServerHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The selections as the stand-in api-v2 serves them (stubs/localserver/catalogue.json, "soundcloud"). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoundCloudStorageTest {
    @Test
    fun loadedSelectionsAreFoundByIdChartAndSection() {
        LocalServerHost.start()
        SoundCloudStorage.load()

        assertEquals("Ocean Sounds",
                SoundCloudStorage.getSystemPlaylistById("soundcloud:system-playlists:editors-picks:ocean-sounds")!!.title)
        assertNull(SoundCloudStorage.getSystemPlaylistById("soundcloud:system-playlists:unknown"))
        // Track ids are compared joined by commas, so both their order and their count must match.
        assertEquals("640771203,612004182,583920114,640771452,612004017,583920391",
                SoundCloudStorage.chartTopAllMusicSystemPlaylist!!.tracks.joinToString(","))
        assertEquals("New & hot: All music", SoundCloudStorage.chartTrendingAllMusicSystemPlaylist!!.title)

        val sections = SoundCloudStorage.listPlaylistSection()
        assertEquals(listOf("Playlists for you"), sections.map { it.title })
        assertEquals(listOf(301550871, 301550994, 301551126), sections[0].playlists!!.map { it.id })
    }
}
