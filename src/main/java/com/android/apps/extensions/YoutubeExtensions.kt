/*
 * Converts YouTube Data API models (playlist items, search results, videos and playlists) into the
 * app's list contents, and fills a TabLayout from a pager adapter. Every converter gets its
 * thumbnail through the private url helper, so the choice of image size is made in one place.
 * Tiles ask for the large thumbnail, while list rows and videos ask for the small one.
 * PlaylistItem is the exception: its caller chooses the size.
 */
package com.android.apps.extensions

import com.android.apps.components.content.playlist.BlockPlaylistContent
import com.android.apps.components.content.playlist.ListTypePlaylistContent
import com.android.apps.components.content.playlist.PlaylistContent
import com.android.apps.components.content.youtube.YoutubeContent
import com.google.api.services.youtube.model.Playlist
import com.google.api.services.youtube.model.PlaylistItem
import com.google.api.services.youtube.model.SearchResult
import com.google.api.services.youtube.model.ThumbnailDetails
import com.google.api.services.youtube.model.Video
import android.support.design.widget.TabLayout
import android.support.v4.view.PagerAdapter

/** The URL of the largest thumbnail when [isLarge], else of the smallest; "" when there is none. */
private fun ThumbnailDetails?.url(isLarge: Boolean): String {
    // Tries the sizes in order of preference: a large request with no high image falls back to
    // medium, then to default. A null details object gives null at each step.
    val thumbnail = if (isLarge) this?.high ?: this?.medium ?: this?.default
    else this?.default ?: this?.medium ?: this?.high
    // No image of any size gives "" rather than null.
    return thumbnail?.url ?: ""
}

/**
 * The video id comes from snippet.resourceId, because a playlist item's own id names the entry in
 * the playlist, not the video.
 */
fun PlaylistItem.toVideoContent(isLargeThumbnail: Boolean = false): YoutubeContent =
        YoutubeContent(snippet.resourceId.videoId, snippet.title, snippet.channelTitle ?: "",
                snippet.thumbnails.url(isLargeThumbnail))

/**
 * A SearchResult's id is an object, and its videoId field holds the video's id.
 */
fun SearchResult.toVideoContent(): YoutubeContent =
        YoutubeContent(id.videoId, snippet.title, snippet.channelTitle ?: "", snippet.thumbnails.url(false))

fun Video.toVideoContent(): YoutubeContent =
        YoutubeContent(id, snippet.title, snippet.channelTitle ?: "", snippet.thumbnails.url(false))

/** A list row when [isListType], else a tile. */
fun SearchResult.toPlaylistContent(isListType: Boolean): PlaylistContent =
        if (isListType) ListTypePlaylistContent(id.playlistId, snippet.title, snippet.thumbnails.url(false))
        else BlockPlaylistContent(id.playlistId, snippet.title, snippet.thumbnails.url(true))

/**
 * Playlists are always shown as tiles, so they take the large thumbnail.
 */
fun Playlist.toPlaylistContent(): PlaylistContent =
        BlockPlaylistContent(id, snippet.title, snippet.thumbnails.url(true))

/**
 * True only for text that parses as an Int. For example, "42" and "-7" pass, while "4.2", "" and
 * numbers beyond Int range do not.
 */
fun String.isNumberFormat(): Boolean = toIntOrNull() != null

/** One tab for each page of the adapter, titled by it. */
fun TabLayout.connectToViewPagerAdapter(adapter: PagerAdapter) {
    // Clears the old tabs first, so calling this again with another adapter does not leave the
    // earlier tabs behind.
    removeAllTabs()
    // Tabs carry only titles: nothing here links selecting a tab to a page.
    for (position in 0 until adapter.count) addTab(newTab().setText(adapter.getPageTitle(position)))
}
