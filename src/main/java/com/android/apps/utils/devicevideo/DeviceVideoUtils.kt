/*
 * Queries MediaStore for video files and builds VideoContent rows, making each thumbnail on the
 * spot; it can also load a single thumbnail. Both calls subscribe on the computation scheduler, so
 * results arrive off the main thread unless the subscriber observes on another scheduler.
 */
package com.android.apps.utils.devicevideo

import android.content.ContentResolver
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import com.android.apps.components.content.video.VideoContent
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Reads the device's videos from the MediaStore.
 */
object DeviceVideoUtils {

    /** One list of the device's videos, by title, each with its thumbnail when one can be made. */
    fun fetchVideoDataFromDevice(resolver: ContentResolver): Observable<List<VideoContent>> =
            Observable.fromCallable {
                val videos = mutableListOf<VideoContent>()
                // Reads only rows whose MIME type starts with "video/", sorted by title. A null
                // cursor gives an empty list, and use closes the cursor.
                resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                        "${MediaStore.Video.Media.MIME_TYPE} LIKE ?", arrayOf("video/%"), "title ASC")?.use { cs ->
                    while (cs.moveToNext()) {
                        // The file path stands in for the title when the title column is null, and
                        // it is also the source of the thumbnail.
                        val path = cs.getString(cs.getColumnIndex(MediaStore.Video.Media.DATA))
                        // A thumbnail is decoded for every row inside the query, so the list is
                        // emitted only after all of them are done.
                        videos.add(VideoContent(
                                cs.getString(cs.getColumnIndex(MediaStore.Video.Media._ID)),
                                cs.getString(cs.getColumnIndex(MediaStore.Video.Media.TITLE)) ?: path,
                                cs.getString(cs.getColumnIndex(MediaStore.Video.Media.ARTIST)) ?: "",
                                path,
                                getVideoThumbnail(path)))
                    }
                }
                // Exposed with the read-only type the Observable declares.
                videos as List<VideoContent>
            }.subscribeOn(Schedulers.computation())

    /**
     * A null thumbnail becomes an error, because an Observable cannot emit null.
     */
    fun getVideoThumbnailAsync(uri: String): Observable<Bitmap> =
            Observable.fromCallable { getVideoThumbnail(uri) ?: throw IllegalStateException("No thumbnail for $uri") }
                    .subscribeOn(Schedulers.computation())

    @Suppress("DEPRECATION")
    private fun getVideoThumbnail(path: String): Bitmap? =
            ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND)
}
