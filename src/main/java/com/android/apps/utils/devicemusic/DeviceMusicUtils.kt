/*
 * Reads audio tracks, albums and artists from the device's external MediaStore through a
 * ContentResolver. Each fetch wraps its result list in an RxJava stream that emits once and then
 * completes. Track queries pick rows flagged as music, optionally narrowed to one artist or album,
 * keep only audio/mpeg rows and attach an embedded cover read with MediaMetadataRetriever. Album
 * and artist lists call getSongCountOfData for each row and drop entries whose count is zero.
 * Covers are decoded in two passes: the first reads only the bounds, the second decodes with a
 * power-of-two downsampling.
 */
package com.android.apps.utils.devicemusic

import android.content.ContentResolver
import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.BaseColumns
import android.provider.MediaStore
import android.provider.MediaStore.Audio.AlbumColumns
import android.provider.MediaStore.Audio.ArtistColumns
import android.provider.MediaStore.Audio.AudioColumns

import com.android.apps.components.content.album.AlbumContent
import com.android.apps.components.content.artist.LocalArtistContent
import com.android.apps.components.content.music.MusicContent
import com.android.apps.extensions.getPx

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import com.crashlytics.android.Crashlytics

import java.util.UUID

class DeviceMusicUtils {

    companion object {

        /**
         * Created on the first call to instance() and reused afterwards; the companion's thumbnail
         * code reaches the private decoder through it.
         */
        private var mUtils: DeviceMusicUtils? = null

        fun instance(): DeviceMusicUtils {
            if (null == mUtils) {
                mUtils = DeviceMusicUtils()
            }
            return mUtils!!
        }

        /**
         * Returns null when the file has no embedded picture, or when setDataSource or decoding
         * throws, in which case the exception is logged to Crashlytics. The finally block releases
         * the retriever on every path, including the early null return.
         */
        fun getMusicThumbnailBitmap(path: String): Bitmap? {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            return try {
                mediaMetadataRetriever.setDataSource(path)
                val rawData = mediaMetadataRetriever.embeddedPicture ?: return null
                instance().decodeByteArrayToBitmap(rawData)
            } catch (err: Exception) {
                Crashlytics.logException(err)
                null
            } finally {
                mediaMetadataRetriever.release()
            }
        }

        /**
         * Decodes on the computation scheduler and delivers on the main thread. A missing cover is
         * signalled as onError carrying an Error, not as an empty stream.
         */
        fun getMusicThumbnailBitmapAsync(path: String): Observable<Bitmap> =
            Observable.create<Bitmap> {
                val bm = getMusicThumbnailBitmap(path)
                if (null != bm) {
                    it.onNext(bm)
                } else {
                    it.onError(Error("NullValueException"))
                }
                it.onComplete()
            }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())

        /**
         * Reads the title and artist tags, then reopens the file through getMusicThumbnailBitmap
         * to get the cover. The id is a fresh random UUID, so two calls for the same path give
         * different ids. If anything throws, the stack trace is printed and the stream completes
         * without an item. The title may be null when the tag is absent, while a missing artist
         * becomes Unknown artist.
         */
        fun getMusicInfoFromPath(path: String): Observable<MusicContent> =
            Observable.create<MusicContent> {
                try {
                    val mediaMetadataRetriever = MediaMetadataRetriever().apply {
                        this.setDataSource(path)
                    }
                    val title = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                    val artist = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
                    mediaMetadataRetriever.release()
                    val bm = getMusicThumbnailBitmap(path)
                    val musicId = UUID.randomUUID().toString()
                    it.onNext(
                        MusicContent(
                            musicId,
                            title,
                            artist ?: "Unknown artist",
                            path,
                            path,
                            bm
                        )
                    )
                } catch (err: Exception) {
                    err.printStackTrace()
                }
                it.onComplete()
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Blank ids mean no filter, and when both ids are given, artistId wins and albumId is ignored.
     * Emits one list sorted by title and then completes; with a null cursor or no rows the list is
     * empty. Work runs on the computation scheduler, and results arrive on that thread unless the
     * caller adds observeOn.
     */
    fun fetchMusicDataFromDevice(
        resolver: ContentResolver,
        artistId: String = "",
        albumId: String = ""
    ): Flowable<List<MusicContent>> =
        Flowable.create<List<MusicContent>>({
            val musicDataList = mutableListOf<MusicContent>()
            val musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val selection = when {
                // The ? placeholder is bound from selectionArgs, whose branches must stay in the
                // same order as these so that the matching id fills it.
                artistId.isNotBlank() -> "${AudioColumns.IS_MUSIC}!= 0 AND artist_id = ?"
                albumId.isNotBlank() -> "${AudioColumns.IS_MUSIC}!= 0 AND album_id = ?"
                else -> "${AudioColumns.IS_MUSIC}!= 0"
            }
            val selectionArgs = when {
                artistId.isNotBlank() -> arrayOf(artistId)
                albumId.isNotBlank() -> arrayOf(albumId)
                else -> null
            }
            val sortOrder = "title ASC"
            val audioCursor = resolver.query(musicUri, null, selection, selectionArgs, sortOrder)
            audioCursor?.use { cs ->
                if (cs.count > 0) {
                    while (cs.moveToNext()) {
                        // Only rows whose MIME type is exactly audio/mpeg are kept, so other
                        // formats flagged as music are skipped.
                        if (cs.getString(cs.getColumnIndex(AudioColumns.MIME_TYPE)) == "audio/mpeg") {
                            val musicDataPath = cs.getString(cs.getColumnIndex(AudioColumns.DATA))
                            val musicTitle = cs.getString(cs.getColumnIndex(AudioColumns.TITLE))
                            val musicId = cs.getString(cs.getColumnIndex(AudioColumns._ID))
                            // Each kept row also reads its file for an embedded cover; the bitmap
                            // may be null.
                            val bm = getMusicThumbnailBitmap(musicDataPath)
                            musicDataList.add(
                                MusicContent(
                                    musicId,
                                    musicTitle,
                                    cs.getString(cs.getColumnIndex(AudioColumns.ARTIST)) ?: "Unknown artist",
                                    musicDataPath,
                                    musicDataPath,
                                    bm
                                )
                            )
                        }
                    }
                }
            }
            it.onNext(musicDataList)
            it.onComplete()
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.computation())

    /**
     * Counts tracks with the same filter and audio/mpeg rule as fetchMusicDataFromDevice by
     * building the full list, thumbnails included, and returning its size. It runs synchronously
     * on the calling thread. The parameter order is album first, then artist, so positional
     * callers pass an album id.
     */
    fun getSongCountOfData(
        resolver: ContentResolver,
        albumId: String = "",
        artistId: String = ""
    ): Int {
        val musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val selection = when {
            artistId.isNotBlank() -> "${AudioColumns.IS_MUSIC}!= 0 AND artist_id = ?"
            albumId.isNotBlank() -> "${AudioColumns.IS_MUSIC}!= 0 AND album_id = ?"
            else -> "${AudioColumns.IS_MUSIC}!= 0"
        }
        val selectionArgs = when {
            artistId.isNotBlank() -> arrayOf(artistId)
            albumId.isNotBlank() -> arrayOf(albumId)
            else -> null
        }
        val sortOrder = "title ASC"
        val musicDataList = mutableListOf<MusicContent>()
        val audioCursor = resolver.query(musicUri, null, selection, selectionArgs, sortOrder)
        audioCursor?.use { cs ->
            if (cs.count > 0) {
                while (cs.moveToNext()) {
                    if (cs.getString(cs.getColumnIndex(AudioColumns.MIME_TYPE)) == "audio/mpeg") {
                        val musicDataPath = cs.getString(cs.getColumnIndex(AudioColumns.DATA))
                        val musicTitle = cs.getString(cs.getColumnIndex(AudioColumns.TITLE))
                        val musicId = cs.getString(cs.getColumnIndex(AudioColumns._ID))
                        val bm = getMusicThumbnailBitmap(musicDataPath)
                        musicDataList.add(
                            MusicContent(
                                musicId,
                                musicTitle,
                                cs.getString(cs.getColumnIndex(AudioColumns.ARTIST)) ?: "Unknown artist",
                                musicDataPath,
                                musicDataPath,
                                bm
                            )
                        )
                    }
                }
            }
        }
        return musicDataList.size
    }

    /**
     * Emits every album that has at least one matching audio/mpeg track, sorted by album name. For
     * each cursor row it calls getSongCountOfData with the row id as the album id, which runs a
     * full track query per album.
     */
    fun fetchAlbumDataFromDevice(resolver: ContentResolver): Flowable<List<AlbumContent>> =
        Flowable.create<List<AlbumContent>>({
            val albumDataList = mutableListOf<AlbumContent>()
            val albumsUri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI
            val sortOrder = "album ASC"
            val albumCursor = resolver.query(albumsUri, null, null, null, sortOrder)
            albumCursor?.use { cs ->
                if (cs.count > 0) {
                    while (cs.moveToNext()) {
                        val albumId = cs.getString(cs.getColumnIndex(BaseColumns._ID))
                        if (getSongCountOfData(resolver, albumId) > 0) {
                            val albumName = cs.getString(cs.getColumnIndex(AlbumColumns.ALBUM))
                            val albumArtist = cs.getString(cs.getColumnIndex(AlbumColumns.ARTIST))
                            val albumImageLink = ContentUris.withAppendedId(
                                Uri.parse("content://media/external/audio/albumart"),
                                albumId.toLong()
                            ).toString()
                            // The duplicate check relies on AlbumContent equality, so an identical
                            // entry is added only once.
                            if (!albumDataList.contains(AlbumContent(albumId, albumName, albumArtist, albumImageLink))) {
                                albumDataList.add(AlbumContent(albumId, albumName, albumArtist, albumImageLink))
                            }
                        }
                    }
                }
            }
            it.onNext(albumDataList)
            it.onComplete()
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.computation())

    /**
     * Emits artists that have at least one matching track, sorted by name. Each entry carries its
     * track count from getSongCountOfData, queried by artist id.
     */
    fun fetchArtistDataFromDevice(resolver: ContentResolver): Flowable<List<LocalArtistContent>> =
        Flowable.create<List<LocalArtistContent>>({
            val artistList = mutableListOf<LocalArtistContent>()
            val artistUri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI
            val sortOrder = "artist ASC"
            val artistCursor = resolver.query(artistUri, null, null, null, sortOrder)
            artistCursor?.use { cs ->
                if (cs.count > 0) {
                    while (cs.moveToNext()) {
                        val artistId = cs.getString(cs.getColumnIndex(BaseColumns._ID))
                        val musicCount = getSongCountOfData(resolver, artistId = artistId)
                        if (musicCount > 0) {
                            val artistName = cs.getString(cs.getColumnIndex(ArtistColumns.ARTIST))
                            artistList.add(
                                LocalArtistContent(
                                    artistName,
                                    artistId,
                                    "",
                                    musicCount
                                )
                            )
                        }
                    }
                }
            }
            it.onNext(artistList)
            it.onComplete()
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.computation())

    /**
     * Decodes at a reduced size to limit memory, and returns null if BitmapFactory cannot decode
     * the bytes.
     */
    private fun decodeByteArrayToBitmap(bytes: ByteArray): Bitmap? {

        // Raw height and width of image
        val options = BitmapFactory.Options()
        // This bounds-only pass fills outWidth and outHeight without allocating pixels;
        // calculateInSampleSize reads them next.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)

        // Calculate inSampleSize
        options.inJustDecodeBounds = false
        // Both targets are 60 passed through getPx.
        options.inSampleSize = calculateInSampleSize(options, 60.getPx().toInt(), 60.getPx().toInt())

        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }

    /**
     * Picks the largest power of two that keeps both halved dimensions at or above the requested
     * size. For example, with a 1000x800 image and a 120x120 request, the halves are 500 and 400.
     * The factor goes from 1 to 2 to 4, and then 400/4=100 falls below 120, so 4 is returned and
     * the bitmap decodes at about 250x200. An image already within the request keeps a factor of
     * 1.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Destructures into height and then width, matching the pair order outHeight to outWidth.
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            while (halfHeight / inSampleSize >= reqHeight &&
                halfWidth / inSampleSize >= reqWidth
            ) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
}
