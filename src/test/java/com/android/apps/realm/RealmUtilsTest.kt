/*
 * Checks the Realm store behind RealmUtils through its public calls. It covers default records and
 * cache expiry on init, the fifty-item cap and duplicate rules of normal, history and recommended
 * playlists, and collected playlists. It also covers the playback queue's index under insert,
 * move, remove, shuffle and clear, and the RecyclerView adapters that follow live playlists. setUp
 * runs RealmUtils.init before each test. Results are read back through RealmUtils getters or
 * through direct queries on the default Realm.
 */
package com.android.apps.realm

import android.app.Application
import android.support.v7.widget.RecyclerView
import com.android.apps.R
import com.android.apps.components.adapter.realm.RealmPlaylistAdapter
import com.android.apps.components.adapter.realm.RealmPlaylistContentAdapter
import com.android.apps.components.content.stream.StreamContent.StreamContentType
import com.android.apps.components.content.youtube.YoutubeContent
import com.android.apps.realm.model.PlaylistType
import com.android.apps.realm.model.RealmCache
import com.android.apps.realm.model.RealmPlaybackQueue
import com.android.apps.realm.model.RealmPlaybackState
import com.android.apps.realm.model.RealmPlaylist
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

/** The store outlives each test, so every test uses its own ids or empties the list it checks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealmUtilsTest {
    /**
     * Default Realm used for the direct queries that count stored records without going through
     * the RealmUtils getters.
     */
    private val realm = Realm.getDefaultInstance()

    /**
     * Builds content whose title and subtitle are derived from the id, so content("c1") has the
     * title "title c1", which the createContent test reads back.
     */
    private fun content(id: String) = YoutubeContent(id, "title $id", "sub $id", "")

    /**
     * Item ids in stored order, so order checks compare plain string lists.
     */
    private fun ids(playlist: RealmPlaylist) = playlist.items.map { it.id }

    @Before
    fun setUp() {
        // Runs before every test; the first test calls init a second time to show that repeating
        // it seeds nothing twice.
        RealmUtils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun initSeedsDefaultsOnceAndPurgesExpiredCache() {
        // Entry dated one second in the past, which the following init is expected to purge, so
        // retrieveCache("old") gives null.
        RealmUtils.putCache("old", "stale", Date(System.currentTimeMillis() - 1000))
        // Writing key "new" twice must update one record: the test expects the value "fresher" and
        // exactly one row with that key.
        RealmUtils.putCache("new", "fresh")
        RealmUtils.putCache("new", "fresher")
        // Second init after the one in setUp: counts below stay at one state, one queue, four
        // favourites, four history and one recommended playlist.
        RealmUtils.init(RuntimeEnvironment.getApplication())

        assertEquals(1, realm.where(RealmPlaybackState::class.java).findAll().size)
        assertEquals(1, realm.where(RealmPlaybackQueue::class.java).findAll().size)
        // Playlists are matched on the stored ordinal of their PlaylistType, since type is queried
        // as an integer field.
        fun count(type: PlaylistType) = realm.where(RealmPlaylist::class.java).equalTo("type", type.ordinal).findAll().size
        assertEquals(4, count(PlaylistType.FAVOURITES))
        assertEquals(4, count(PlaylistType.HISTORY))
        assertEquals(1, count(PlaylistType.RECOMMENDED))
        assertNull(RealmUtils.retrieveCache("old"))
        assertEquals("fresher", RealmUtils.retrieveCache("new")!!.value)
        assertEquals(1, realm.where(RealmCache::class.java).equalTo("key", "new").findAll().size)
    }

    @Test
    fun addKeepsFiftyWithoutDuplicatesDroppingTheOldest() {
        // The new playlist must at once be among the normal playlists.
        val playlist = RealmUtils.createPlaylist("Mine")
        assertTrue(RealmUtils.getAllNormalPlaylist().contains(playlist))
        (1..51).forEach { playlist.add(content("a$it")) }
        // a1..a51 exceed the cap of fifty by one, so a1 is dropped and a2..a51 remain; re-adding
        // a20, already present, must neither append a duplicate nor reorder, leaving a2 first and
        // a51 last.
        playlist.add(content("a20"))

        assertEquals(50, playlist.items.size)
        assertEquals("a2", playlist.items.first().id)
        assertEquals("a51", playlist.items.last().id)
        // Exactly one stored playlist holds a2, which also needs the a-prefixed ids to be unused
        // elsewhere.
        assertEquals(1, realm.where(RealmPlaylist::class.java).equalTo("items.id", "a2").findAll().size)
    }

    @Test
    fun historyMovesToTopAndRecommendedDropsTheLast() {
        // Cleared so the order checked starts from an empty list.
        val history = RealmUtils.getHistoryPlaylist()!!.apply { clear() }
        listOf("h1", "h2", "h1").forEach { history.addToHistory(content(it)) }
        // Newest goes on top and an item already present moves up instead of repeating: h1, then
        // h2 on top, then h1 moved back up gives h1, h2.
        assertEquals(listOf("h1", "h2"), ids(history))
        (3..51).forEach { history.addToHistory(content("h$it")) }
        // h3..h51 make fifty-one distinct entries, one over the cap; h2 falls off the bottom, h51
        // is on top and h1 is now last.
        assertEquals(50, history.items.size)
        assertEquals("h51", history.items.first().id)
        assertEquals("h1", history.items.last().id)

        val recommended = RealmUtils.getPlaylistByType(PlaylistType.RECOMMENDED)!!.apply { clear() }
        // r1..r51 are stored newest first, r51 at index 0, and r1 is dropped to keep fifty, so r2
        // ends the list.
        recommended.addAllToRecommended((1..51).map { content("r$it") })
        assertEquals(50, recommended.items.size)
        assertEquals("r51", recommended.items.first().id)
        assertEquals("r2", recommended.items.last().id)
    }

    @Test
    fun removeRenameDeleteAndLike() {
        val playlist = RealmUtils.createPlaylist("Old")
        playlist.add(content("d1"))
        playlist.add(content("d2"))
        // remove takes an item id; the new title is checked by reloading the playlist through
        // getPlaylistById.
        playlist.remove("d1")
        playlist.setPlaylistTitle("New")
        assertEquals(listOf("d2"), ids(playlist))
        assertEquals("New", RealmUtils.getPlaylistById(playlist.id)!!.title)

        // After delete the id no longer resolves. d2 counts as liked only once it is added to the
        // MUSIC favourites playlist.
        playlist.delete()
        assertNull(RealmUtils.getPlaylistById(playlist.id))
        assertFalse(RealmUtils.isLikedContent("d2"))

        RealmUtils.getFavouritesPlaylist(contentType = StreamContentType.MUSIC)!!.add(content("d2"))
        assertTrue(RealmUtils.isLikedContent("d2"))
    }

    @Test
    fun collectStoresAPlaylistOnce() {
        // Returns true when it stores a new playlist under the id and false when that id exists,
        // leaving the first title and items untouched.
        assertTrue(RealmUtils.collectPlaylist("PL1", "Collected", listOf(content("p1"), content("p2"))))
        assertFalse(RealmUtils.collectPlaylist("PL1", "Again", listOf(content("p3"))))

        val collected = RealmUtils.getPlaylistById("PL1")!!
        assertEquals("Collected", collected.title)
        assertEquals(listOf("p1", "p2"), ids(collected))
        assertTrue(RealmUtils.isPlaylistHasBeenCollected("PL1"))
    }

    @Test
    fun queueNeighboursAndShuffle() {
        // The queue is the single seeded record, so updateQueue replaces whatever an earlier test
        // left in it.
        val queue = RealmUtils.getRealmPlaybackQueue()
        val order = (0..9).map { "q$it" }
        queue.updateQueue(order.map { content(it) })
        queue.updateIndex(9)
        // At the last index 9 the next index stays 9 instead of wrapping to 0, while the previous
        // index is 8.
        assertEquals(9, queue.getNextIndex())
        assertEquals(8, queue.getPrevIndex())

        queue.updateIndex(2)
        // Shuffling from index 2 keeps q2 current while the order of the ten items changes but
        // keeps the same set.
        queue.enableShuffle()
        assertEquals("q2", queue.getCurrentPlayingFile()!!.id)
        assertNotEquals(order, queue.list.map { it.id })
        assertEquals(order.toSet(), queue.list.map { it.id }.toSet())

        // Turning shuffle off restores q0..q9 and puts the index back on q2's original position,
        // 2.
        queue.disableShuffle()
        assertEquals(order, queue.list.map { it.id })
        assertEquals(2, queue.index)
    }

    @Test
    fun queueIndexFollowsTheCurrentItem() {
        val queue = RealmUtils.getRealmPlaybackQueue()
        queue.updateQueue((0..4).map { content("i$it") })
        queue.updateIndex(2)
        fun current() = queue.getCurrentPlayingFile()!!.id

        // Inserting i5 at position 1 shifts i2 from index 2 to 3. Moving i0 to 4 leaves i5, i1,
        // i2, i3, i0, i4. Removing i5 leaves i1, i2, i3, i0, i4. Each time the index follows i2.
        queue.addTo(content("i5"), 1)
        assertEquals("i2", current())
        queue.move(0, 4)
        assertEquals("i2", current())
        queue.removeItem("i5")
        assertEquals("i2", current())

        // Removing i4 while shuffled must also drop it from the unshuffled order, so turning
        // shuffle off yields i1, i2, i3, i0.
        queue.enableShuffle()
        queue.removeItem("i4")
        queue.disableShuffle()
        assertEquals(listOf("i1", "i2", "i3", "i0"), queue.list.map { it.id })
        assertEquals("i2", current())

        // clear keeps only the current item and resets the index to 0; with index -1 nothing is
        // current, so clear empties the list and the index stays -1.
        queue.clear()
        assertEquals(listOf("i2"), queue.list.map { it.id })
        assertEquals(0, queue.index)
        queue.updateIndex(-1)
        queue.clear()
        assertTrue(queue.list.isEmpty())
        assertEquals(-1, queue.index)

        // A queue built directly, not fetched through RealmUtils, also takes updateIndex.
        assertEquals(3, RealmPlaybackQueue().apply { updateIndex(3) }.index)
    }

    @Test
    fun createContentWithoutARealmStoresItInTheDefaultOne() {
        // With null for the Realm the content is written to the default instance, where
        // getRealmContentById finds it.
        RealmUtils.createContent(content("c1"), null)
        assertEquals("title c1", RealmUtils.getRealmContentById("c1")!!.title)
    }

    @Test
    fun contentAdapterFollowsItsPlaylist() {
        val playlist = RealmUtils.createPlaylist("Shown")
        // The observer records insert and remove ranges as "+start,count" and "-start,count".
        val adapter = RealmPlaylistContentAdapter(playlist, R.layout.item_stream_content, 1)
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { events.add("+$start,$count") }
            override fun onItemRangeRemoved(start: Int, count: Int) { events.add("-$start,$count") }
        })
        playlist.add(content("s1"))
        playlist.add(content("s2"))
        playlist.remove("s1")

        // Two appends insert at 0 and 1, and removing s1 removes position 0. After s3 is added the
        // adapter, built with 1 as its last argument, reports one item while the playlist holds s2
        // and s3.
        assertEquals(listOf("+0,1", "+1,1", "-0,1"), events)
        playlist.add(content("s3"))
        assertEquals(1, adapter.itemCount)
    }

    @Test
    fun playlistAdapterHearsChangesInsideItsPlaylists() {
        val playlist = RealmUtils.createPlaylist("Road Trip")
        val playlists = RealmUtils.getAllNormalPlaylist()
        val adapter = RealmPlaylistAdapter(playlists)
        val changed = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(start: Int, count: Int) { changed.add(start) }
        })
        // A rename and an added item each fire one change at the playlist's position, so edits
        // inside a playlist reach the adapter of the list holding it.
        playlist.setPlaylistTitle("Road Trip 2")
        playlist.add(content("r1"))

        // Position is looked up afterwards, since other playlists in the store decide where this
        // one sits.
        val index = playlists.indexOf(playlist)
        assertEquals(listOf(index, index), changed)
    }
}
