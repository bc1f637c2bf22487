/*
 * Checks the Youtube calls against the catalogue on the local server. They cover video and
 * playlist search, search suggestions, paged playlist items, a channel's uploads and playlists,
 * videos by id, a country's trending chart, related videos and the cached search and playlist
 * calls. Each call returns an Rx single or observable that the test blocks on. It then compares
 * ids or titles in served order.
 */
package com.android.apps.utils.youtube

import android.app.Application
import com.android.apps.host.LocalServerHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Youtube against the local stand-in API (stubs/localserver/catalogue.json). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YoutubeTest {
    /**
     * Playlist and channel ids from the served catalogue, shared by the paging, channel and
     * playlist tests.
     */
    private val topHits = "PLg5y9cqBruxXI21kXNxSwH7_1K7wP94pJ"
    private val velvetHarbor = "UCrN3aQv7tLmW2pXk9sYbE4d"

    @Before
    fun startServer() = LocalServerHost.start()

    @Test
    fun searchesAnswerTheKeyword() {
        // Ids are compared in full and in order, so any change in matching or ranking fails here.
        assertEquals(listOf("aR7kP2mQx9L", "bT4nW8cZy1E", "fL8uF4jBv3R", "nU6cX7rUm2Z", "tA4iR5xOg4F", "A_H5pK6eH3M"),
                Youtube.getSearchResult("rain").blockingGet().items.map { it.id.videoId })
        assertEquals(listOf("sZ1hS2wPh7E", "tA4iR5xOg4F", "wD3lO4aLd5I"),
                Youtube.getSearchResult("cats").blockingGet().items.map { it.id.videoId })
        assertEquals(listOf("Summer Hits"),
                Youtube.getSearchPlaylistResult("hits summer").blockingFirst().items.map { it.snippet.title })
        // Suggestions are matching titles in lowercase, and a query holding a comma still matches
        // as one phrase.
        assertEquals(listOf("lantern festival night", "paper lantern trio"), Youtube.getSuggestionSearchQuery("lantern").blockingGet())
        assertEquals(listOf("grey skies, warm tea"), Youtube.getSuggestionSearchQuery("grey skies, warm").blockingGet())
        assertEquals(listOf<String>(), Youtube.getSuggestionSearchQuery("dance & rain").blockingGet()) // no title has it
    }

    @Test
    fun playlistItemsArePaged() {
        val first = Youtube.getVideoByPlaylistId(topHits, maxResult = 5).blockingGet()
        // The second request passes the first page's nextPageToken and must return the following
        // five items, none repeated.
        val second = Youtube.getVideoByPlaylistId(topHits, first.nextPageToken, maxResult = 5).blockingGet()
        assertEquals(listOf("sZ1hS2wPh7E", "wD3lO4aLd5I", "gM3vE6kCt5S", "hN6wD9lAs2T", "B-J8qJ9fG0N"),
                first.items.map { it.snippet.resourceId.videoId })
        assertEquals(listOf("tA4iR5xOg4F", "iP1xC2mZr7U", "uB7jQ8yNf1G", "kR7zA8oXp1W", "aR7kP2mQx9L"),
                second.items.map { it.snippet.resourceId.videoId })
    }

    @Test
    fun channelUploadsAndPlaylists() {
        assertEquals(listOf("Rain on the Window", "Summer Rain Waltz", "Night Bus Home", "Harbor Lights at Night",
                "Grey Skies, Warm Tea", "Rain Dance Reprise"),
                Youtube.getVideoByChannelId(velvetHarbor).blockingGet().items.map { it.snippet.title })
        // An unknown channel has no uploads playlist: the API is not asked for items.
        assertNull(Youtube.getVideoByChannelId("UCunknown").blockingGet().items)
        assertEquals(listOf("Rainy Day Songs", "Late Night Drive"),
                Youtube.getPlaylistByChannelId(velvetHarbor).blockingGet().items.map { it.snippet.title })
        // Two playlist ids joined by a comma come back in the order given.
        assertEquals(listOf("Top Hits This Week", "Summer Hits"),
                Youtube.getPlaylistById("$topHits,PLVU72lZ_o2-YH19dCqgn28s9Dp68GZN9Z").blockingGet().items.map { it.snippet.title })
    }

    @Test
    fun videosByIdChartAndRelation() {
        // Videos by id also take a comma-joined list.
        assertEquals(listOf("Night Bus Home", "Autumn Letters"),
                Youtube.getVideoById("cV9pL3dXr6K,qX5fU6uRj3C").blockingGet().items.map { it.snippet.title })
        // Music (category 10) charting in Germany, most viewed first.
        assertEquals(listOf("hN6wD9lAs2T", "kR7zA8oXp1W", "A_H5pK6eH3M", "bT4nW8cZy1E", "pW2eV3tSk6B",
                "CK1rI2gF7O0", "qX5fU6uRj3C", "eK5tG1hMw8P"),
                Youtube.getTrendingVideoByCountry("de").blockingGet().items.map { it.id })
        // Same channel as "Autumn Letters", or sharing a title word of four letters or more.
        assertEquals(listOf("mT3bY4qVn5Y", "nU6cX7rUm2Z", "oV9dW0sTl9A", "pW2eV3tSk6B", "rY8gT9vQi0D"),
                Youtube.getRecommendedVideo("qX5fU6uRj3C").blockingFirst().items.map { it.id.videoId })
    }

    @Test
    fun cachedCallsKeepEachPageAndSizeApart() {
        val search = Youtube.getSearchResult("dance", maxResult = 2, withCache = true).blockingGet()
        assertEquals(listOf("Rain Dance Reprise", "Dance Until Sunrise"), search.items.map { it.snippet.title })
        // With caching on, a size-2 result must not answer the size-5 call, and the page reached
        // through nextPageToken must differ from the first, so size and token are both part of the
        // cache key.
        assertEquals(5, Youtube.getSearchResult("dance", maxResult = 5, withCache = true).blockingGet().items.size)
        assertEquals(listOf("Midnight Dance Floor", "Kitten Dance Compilation"),
                Youtube.getSearchResult("dance", 2, search.nextPageToken, withCache = true).blockingGet().items.map { it.snippet.title })

        // Playlist not requested by the other tests here, so its cached pages come only from these
        // two calls.
        val fresh = "PLmBDal6Q0xdTuTBoJBLIqmHm3vnhTxnOJ"
        val page = Youtube.getVideoByPlaylistId(fresh, isAllowCache = true, maxResult = 2).blockingGet()
        // Uses the token of the cached first page and must get the next two items, not that page
        // again.
        val next = Youtube.getVideoByPlaylistId(fresh, page.nextPageToken, isAllowCache = true, maxResult = 2).blockingGet()
        assertEquals(listOf("DL4sH5hE4P1", "zG2oL3dIa6L"), page.items.map { it.snippet.resourceId.videoId })
        assertEquals(listOf("CK1rI2gF7O0", "lS0aZ1pWo8X"), next.items.map { it.snippet.resourceId.videoId })
    }
}
