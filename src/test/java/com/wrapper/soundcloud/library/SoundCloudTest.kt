/*
 * Runs the SoundCloud wrapper's track, playlist and search requests under Robolectric against a
 * local server started before each test. It checks ids, titles and nested users and tracks from
 * the catalogue, and that failing calls give null.
 */
package com.wrapper.soundcloud.library

import android.app.Application
import com.android.apps.host.LocalServerHost
import com.wrapper.soundcloud.library.request.SearchRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The wrapper against the stand-in SoundCloud API (stubs/localserver/catalogue.json, "soundcloud"). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoundCloudTest {
    @Before
    fun startServer() = LocalServerHost.start()

    @Test
    fun tracksByIdsAndPlaylistByIdComeFromTheCatalogue() {
        // Id 1 is not in the catalogue, so only the two known tracks come back, in the order they
        // were asked for.
        val tracks = SoundCloud.track().list("key").setId("583920114,640771590,1").execute()!!.items
        assertEquals(listOf(583920114L, 640771590L), tracks.map { it.id })
        assertEquals("Low Tide Glow", tracks[0].title)
        assertEquals("Tidepool Echoes", tracks[0].user!!.username)

        // A single object is wrapped into a one-item collection.
        val request = SoundCloud.playlist().list("key").setId(301550994)
        val playlist = request.execute()!!.items.single()
        assertEquals("Brass and Bounce", playlist.title)
        // Executing the same request object a second time must give the same playlist, so a
        // request stays usable after execute.
        assertEquals("Brass and Bounce", request.execute()!!.items.single().title) // the same request again
        assertEquals(listOf(612004017L, 612004182L, 612004365L, 612004409L, 583920458L), playlist.tracks.map { it.id })
    }

    @Test
    fun trackSearchFindsTracksWhoseTitleOrUserHasEveryWord() {
        val found = SearchRequest("key").setSearchTrack().setQ("compass rose").execute()!!.items
        // Both words must match, so tracks that have only one of them are left out.
        assertEquals(listOf("Compass Rose"), found.map { it.title })
        assertEquals(4, SearchRequest("key").setSearchTrack().setQ("brass").execute()!!.items.size) // the user's name counts
    }

    @Test
    fun failedRequestsGiveNull() {
        assertNull(SoundCloud.playlist().list("key").setId(42).execute())   // 404
        assertNull(SoundCloud.track().list("").setId("583920114").execute()) // 401 without a client id
    }
}
