/*
 * Wraps a Realm database for playlists, stream content, playback state and a key-value cache. init
 * configures the default Realm once, keeps a shared instance in mRealm, and then always runs
 * preprocessor, which drops expired cache rows and creates the singleton and built-in playlist
 * rows only when missing. Most methods take an optional Realm that defaults to mRealm; when that
 * is null they fall back to Realm.getDefaultInstance(), and putCache, createPlaylist,
 * collectPlaylist, isLikedContent and isPlaylistHasBeenCollected close that fallback instance
 * themselves. createContent and createPlaylist open a transaction only when the given realm is not
 * already in one, so they also work inside a caller's transaction.
 */
package com.android.apps.realm

import android.annotation.SuppressLint
import android.content.Context
import cyrivik.loadingrecyclerview.content.Content
import com.android.apps.components.content.music.MusicContent
import com.android.apps.components.content.stream.StreamContent
import com.android.apps.components.content.video.VideoContent
import com.android.apps.components.content.youtube.YoutubeContent
import com.android.apps.realm.migration.Migration
import com.android.apps.realm.model.PlaylistType
import com.android.apps.realm.model.RealmCache
import com.android.apps.realm.model.RealmPlaybackQueue
import com.android.apps.realm.model.RealmPlaybackState
import com.android.apps.realm.model.RealmPlaylist
import com.android.apps.realm.model.RealmStreamContent
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults
import java.util.Date

object RealmUtils {
    /**
     * Shared instance used as the default realm argument; it stays null until init runs and again
     * after destroy.
     */
    @SuppressLint("StaticFieldLeak")
    private var mRealm: Realm? = null
    /**
     * Passed to the configuration builder; the model classes it describes are handled by
     * Migration, or the file is deleted when a migration is needed.
     */
    private const val mSchemaVersion: Long = 3

    fun init(context: Context) {
        // Only the first call, or the first after destroy, configures Realm and opens mRealm;
        // later calls reuse it but still run preprocessor.
        mRealm ?: run {
            // Realm.init has to run before any RealmConfiguration is built or any instance is
            // opened.
            Realm.init(context)
            val config = RealmConfiguration.Builder()
                .schemaVersion(mSchemaVersion)
                .deleteRealmIfMigrationNeeded()
                .migration(Migration())
                .build()

            // Setting the default configuration makes every later Realm.getDefaultInstance() call
            // in this object open the same file with this schema version.
            Realm.setDefaultConfiguration(config)
            mRealm = Realm.getDefaultInstance()
        }

        preprocessor()
    }

    private fun preprocessor() {
        // Uses a separate instance that use closes afterwards, and commits everything below in one
        // transaction at the end.
        Realm.getDefaultInstance().use {
            it.beginTransaction()
            // Cache rows whose expire date is earlier than now are deleted; retrieveCache never
            // checks expiry, so this is where stale entries go away.
            it.where(RealmCache::class.java)
                .lessThan("expire", Date())
                .findAll()
                .deleteAllFromRealm()

            // Keeps a playback state row in place so that the !! in getRealmPlaybackState has
            // something to return.
            if (it.where(RealmPlaybackState::class.java).findFirst() == null) {
                it.createObject(RealmPlaybackState::class.java)
            }

            if (it.where(RealmPlaybackQueue::class.java).findFirst() == null) {
                it.createObject(RealmPlaybackQueue::class.java)
            }

            // These three checks use getPlaylistByType's default YOUTUBE content type, but the
            // rows they create set no content type and rely on RealmPlaylist's own default value.
            if (getPlaylistByType(PlaylistType.FAVOURITES, it) == null) {
                it.createObject(RealmPlaylist::class.java).apply {
                    this.title = "Favourites"
                    setType(PlaylistType.FAVOURITES)
                }
            }

            if (getPlaylistByType(PlaylistType.HISTORY, it) == null) {
                it.createObject(RealmPlaylist::class.java).apply {
                    this.title = "History"
                    setType(PlaylistType.HISTORY)
                }
            }

            if (getPlaylistByType(PlaylistType.RECOMMENDED, it) == null) {
                it.createObject(RealmPlaylist::class.java).apply {
                    this.title = "Recommended"
                    setType(PlaylistType.RECOMMENDED)
                }
            }

            // MUSIC, VIDEO and SOUNDCLOUD each get their own Favourites and History rows, but no
            // Recommended row. Every row is checked before it is created, so calling init again
            // adds no duplicates.
            if (getPlaylistByType(PlaylistType.FAVOURITES, it, StreamContent.StreamContentType.MUSIC) == null) {
                it.createObject(RealmPlaylist::class.java).apply {
                    this.title = "Favourites"
                    setType(PlaylistType.FAVOURITES)
                    setContentType(StreamContent.StreamContentType.MUSIC)
                }
            }

            if (getPlaylistByType(PlaylistType.HISTORY, it, StreamContent.StreamContentType.MUSIC) == null) {
                it.createObject(RealmPlaylist::class.java).apply {
                    this.title = "History"
                    setType(PlaylistType.HISTORY)
                    setContentType(StreamContent.StreamContentType.MUSIC)
                }
            }

            if (getPlaylistByType(PlaylistType.FAVOURITES, it, StreamContent.StreamContentType.VIDEO) == null) {
                it.createObject(RealmPlaylist::class.java).apply {
                    this.title = "Favourites"
                    setType(PlaylistType.FAVOURITES)
                    setContentType(StreamContent.StreamContentType.VIDEO)
                }
            }

            if (getPlaylistByType(PlaylistType.HISTORY, it, StreamContent.StreamContentType.VIDEO) == null) {
                it.createObject(RealmPlaylist::class.java).apply {
                    this.title = "History"
                    setType(PlaylistType.HISTORY)
                    setContentType(StreamContent.StreamContentType.VIDEO)
                }
            }

            if (getPlaylistByType(PlaylistType.FAVOURITES, it, StreamContent.StreamContentType.SOUNDCLOUD) == null) {
                it.createObject(RealmPlaylist::class.java).apply {
                    this.title = "Favourites"
                    setType(PlaylistType.FAVOURITES)
                    setContentType(StreamContent.StreamContentType.SOUNDCLOUD)
                }
            }

            if (getPlaylistByType(PlaylistType.HISTORY, it, StreamContent.StreamContentType.SOUNDCLOUD) == null) {
                it.createObject(RealmPlaylist::class.java).apply {
                    this.title = "History"
                    setType(PlaylistType.HISTORY)
                    setContentType(StreamContent.StreamContentType.SOUNDCLOUD)
                }
            }

            it.commitTransaction()
        }
    }

    /**
     * Throws a NullPointerException when realm is null, as it is after destroy, or when no state
     * row exists.
     */
    fun getRealmPlaybackState(realm: Realm? = mRealm): RealmPlaybackState {
        return realm?.where(RealmPlaybackState::class.java)?.findFirst()!!
    }

    /**
     * Returns null when the realm is null or no row has this id.
     */
    fun getRealmContentById(id: String, realm: Realm? = mRealm): RealmStreamContent? {
        return realm?.where(RealmStreamContent::class.java)?.equalTo("id", id)?.findFirst()
    }

    /**
     * Outside a transaction, the method calls itself with a realm that is now in a transaction, so
     * the second call takes the else branch. It returns the managed object.
     */
    fun createContent(content: StreamContent, realm: Realm? = mRealm): RealmStreamContent {
        val result: RealmStreamContent

        // outside a transaction, open one and create the object inside it
        if ((realm == null || !(realm.isInTransaction))) {
            val writeRealm = realm ?: Realm.getDefaultInstance()
            writeRealm.beginTransaction()
            result = createContent(content, writeRealm)
            writeRealm.commitTransaction()
        } else {
            // type is stored as an ordinal, so reordering the content type enum changes what rows
            // already on disk mean. updatedDate is set to the time of creation.
            result = realm.createObject(RealmStreamContent::class.java).apply {
                this.id = content.id
                this.title = content.title
                this.subTitle = content.subTitle
                this.thumbnailURI = content.thumbnail
                this.type = content.type.ordinal
                this.updatedDate = Date()

                // Any other StreamContent subtype leaves streamURI at the model's default value.
                when (content) {
                    is YoutubeContent -> {
                        // YouTube content has no stream URI
                    }
                    is MusicContent -> {
                        this.streamURI = content.getStreamUri()
                    }
                    is VideoContent -> {
                        this.streamURI = content.getStreamUri()
                    }
                }
            }
        }

        return result
    }

    /**
     * Fails with !! the same way as getRealmPlaybackState; preprocessor creates the queue row.
     */
    fun getRealmPlaybackQueue(realm: Realm? = mRealm): RealmPlaybackQueue {
        return realm?.where(RealmPlaybackQueue::class.java)?.findFirst()!!
    }

    /**
     * Inserts or updates the entry: it looks the key up first, and otherwise creates a row with
     * key passed to createObject as the primary key.
     */
    fun putCache(key: String, value: String,
                 expireDate: Date = RealmCache.EXPIRE_TIME_DATE,
                 realm: Realm? = mRealm) {
        // a realm opened here is closed afterwards
        val onBackground = realm == null
        (realm ?: Realm.getDefaultInstance()).let {
            // Unlike createContent, this does not check isInTransaction, so it has to be called
            // outside any open transaction on the same realm.
            it.executeTransaction { transactionRealm ->
                (transactionRealm.where(RealmCache::class.java)
                    .equalTo("key", key).findFirst() as RealmCache?
                        ?: transactionRealm.createObject(RealmCache::class.java, key))!!
                        .let { cache ->
                            cache.value = value
                            // Entries written with the default expiry keep the value held in
                            // RealmCache.EXPIRE_TIME_DATE.
                            cache.expire = expireDate
                        }

            }

            if (onBackground) {
                it.close()
            }
        }
    }

    /**
     * Returns the entry even when it has expired; expired rows are only removed by preprocessor on
     * the next init.
     */
    fun retrieveCache(key: String, realm: Realm? = mRealm): RealmCache? {
        return ((realm ?: Realm.getDefaultInstance())
            .where(RealmCache::class.java)
            .equalTo("key", key).findFirst() as RealmCache?)
    }

    /**
     * Matches on both the playlist type ordinal and the content type ordinal and returns the first
     * hit. For example, FAVOURITES with MUSIC finds the music Favourites row created in
     * preprocessor.
     */
    fun getPlaylistByType(playlistType: PlaylistType, realm: Realm? = mRealm, contentType: StreamContent.StreamContentType
        = StreamContent.StreamContentType.YOUTUBE): RealmPlaylist? {
        return (realm ?: Realm.getDefaultInstance())
            .where(RealmPlaylist::class.java)
            .equalTo("type", playlistType.ordinal)
            ?.equalTo("contentType", contentType.ordinal)
            ?.findFirst()
    }

    /**
     * Shorthand for getPlaylistByType with FAVOURITES.
     */
    fun getFavouritesPlaylist(realm: Realm? = mRealm, contentType: StreamContent.StreamContentType =
        StreamContent.StreamContentType.YOUTUBE): RealmPlaylist? {
        return getPlaylistByType(PlaylistType.FAVOURITES, realm, contentType)
    }

    /**
     * Shorthand for getPlaylistByType with HISTORY.
     */
    fun getHistoryPlaylist(realm: Realm? = mRealm, contentType: StreamContent.StreamContentType =
        StreamContent.StreamContentType.YOUTUBE): RealmPlaylist? {
        return getPlaylistByType(PlaylistType.HISTORY, realm, contentType)
    }

    /**
     * The content type is part of the match, so a playlist whose id matches but that is stored
     * under another content type yields null.
     */
    fun getPlaylistById(id: String, realm: Realm? = mRealm, contentType: StreamContent.StreamContentType =
        StreamContent.StreamContentType.YOUTUBE): RealmPlaylist? {
        return ((realm ?: Realm.getDefaultInstance()).where(RealmPlaylist::class.java)
            .equalTo("id", id).equalTo("contentType", contentType.ordinal).findFirst())
    }

    /**
     * A null realm opens a default instance, recurses with it and closes it through use. The query
     * follows the items link and matches a FAVOURITES playlist of any content type that holds this
     * id.
     */
    fun isLikedContent(id: String, realm: Realm? = mRealm): Boolean {
        realm ?: return Realm.getDefaultInstance().use { isLikedContent(id, it) }
        return realm.where(RealmPlaylist::class.java)
            .equalTo("type", PlaylistType.FAVOURITES.ordinal)
            ?.equalTo("items.id", id)
            ?.findFirst() != null
    }

    /**
     * Only HISTORY and RECOMMENDED are excluded, so FAVOURITES, NORMAL and any other type with
     * this content type are returned.
     */
    fun getAllPlaylistExceptHistory(realm: Realm? = mRealm, contentType: StreamContent.StreamContentType =
        StreamContent.StreamContentType.YOUTUBE): RealmResults<RealmPlaylist> {
        return ((realm ?: Realm.getDefaultInstance()).where(RealmPlaylist::class.java)
            .notEqualTo("type", PlaylistType.HISTORY.ordinal)
            .notEqualTo("type", PlaylistType.RECOMMENDED.ordinal)
            .equalTo("contentType", contentType.ordinal).findAll())
    }

    /**
     * Only playlists the user created with NORMAL type and the given content type.
     */
    fun getAllNormalPlaylist(realm: Realm? = mRealm, contentType: StreamContent.StreamContentType =
        StreamContent.StreamContentType.YOUTUBE): RealmResults<RealmPlaylist> {
        return ((realm ?: Realm.getDefaultInstance()).where(RealmPlaylist::class.java)
            .equalTo("type", PlaylistType.NORMAL.ordinal)
            .equalTo("contentType", contentType.ordinal).findAll())
    }

    /**
     * Every playlist type for the given content type, including the built-in Favourites, History
     * and Recommended rows.
     */
    fun getAllPlaylistByContentType(realm: Realm? = mRealm, contentType: StreamContent.StreamContentType =
        StreamContent.StreamContentType.YOUTUBE): RealmResults<RealmPlaylist> {
        return ((realm ?: Realm.getDefaultInstance()).where(RealmPlaylist::class.java)
            .equalTo("contentType", contentType.ordinal).findAll())
    }

    /**
     * Follows the same pattern as createContent. The recursive call gets the same realm, now in a
     * transaction, so only the outer call commits, and it closes the realm only when it opened
     * that realm.
     */
    fun createPlaylist(title: String, realm: Realm? = mRealm, contentType: StreamContent.StreamContentType
        = StreamContent.StreamContentType.YOUTUBE): RealmPlaylist {
        var result: RealmPlaylist

        (realm ?: Realm.getDefaultInstance())
                .let {
                    if (it.isInTransaction) {
                        result = it.createObject(RealmPlaylist::class.java).apply {
                            this.title = title
                            setType(PlaylistType.NORMAL)
                            setContentType(contentType)
                        }
                    }
                    else {
                        it.beginTransaction()
                        result = createPlaylist(title, it, contentType)
                        it.commitTransaction()
                    }

                    if (realm == null) {
                        it.close()
                    }
                }

        return result
    }

    /**
     * Returns false without writing anything when a playlist with this id already exists under any
     * content type, and true once a new playlist has been created.
     */
    fun collectPlaylist(playlistId: String, playlistTitle: String, items: List<Content>,
                        type: StreamContent.StreamContentType = StreamContent.StreamContentType.YOUTUBE,
                        realm: Realm? = mRealm): Boolean {
        var result = true

        (realm ?: Realm.getDefaultInstance()).let {
            it.executeTransaction { transactionRealm ->
                // an already collected playlist is left untouched
                if (transactionRealm.where(RealmPlaylist::class.java)
                        .equalTo("id", playlistId)?.findFirst() != null) {
                    result = false
                    return@executeTransaction
                }

                // The playlist type is not set here, so the new row keeps RealmPlaylist's default
                // type.
                transactionRealm.createObject(RealmPlaylist::class.java)
                    ?.let { playlist ->
                        playlist.id = playlistId
                        playlist.title = playlistTitle
                        playlist.contentType = type.ordinal

                        // Items that are not StreamContent are dropped silently.
                        items.forEach { content ->
                            if (content is StreamContent) {
                                playlist.add(content)
                            }
                        }
                    }
            }

            if (realm == null) {
                it.close()
            }
        }

        return result
    }

    /**
     * Checks the id across all content types, the same check collectPlaylist makes before it
     * writes.
     */
    fun isPlaylistHasBeenCollected(playlistId: String, realm: Realm? = mRealm): Boolean {
        realm ?: return Realm.getDefaultInstance().use { isPlaylistHasBeenCollected(playlistId, it) }
        return realm
                .where(RealmPlaylist::class.java)
                .equalTo("id", playlistId).findFirst() != null
    }

    /**
     * Instances opened through getDefaultInstance elsewhere are not closed here.
     */
    fun destroy() {
        // Closes the shared instance; methods that default to mRealm need a realm passed in
        // afterwards, until init opens it again.
        mRealm?.close()
        mRealm = null
    }
}
