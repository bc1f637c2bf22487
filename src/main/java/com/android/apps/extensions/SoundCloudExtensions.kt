package com.android.apps.extensions

import com.android.apps.R
import com.android.apps.components.content.stream.StreamContent
import com.android.apps.components.content.track.TrackContent
import com.wrapper.soundcloud.library.model.Playlist
import com.wrapper.soundcloud.library.model.Track
import cyrivik.loadingrecyclerview.content.Content

fun Track.toTrackContent(): TrackContent =
        TrackContent(id.toString(), title, user?.username ?: "", artworkUrl ?: "", StreamContent.StreamContentType.SOUNDCLOUD)

/** The track as a tile of a horizontal list. */
fun Track.toHorizontalTrackContent(): Content =
        object : TrackContent(id.toString(), title, user?.username ?: "", artworkUrl ?: "", StreamContent.StreamContentType.SOUNDCLOUD) {
            override fun getViewLayout(): Int = R.layout.item_stream_content_horizontal

            override fun getViewType(): Int = R.layout.item_stream_content_horizontal
        }

/** SoundCloud names its artwork sizes in the URL: "large" is 100px, "t500x500" 500px. */
fun Playlist.getLargeThumbnail(): String = artworkUrl?.replace("-large.", "-t500x500.") ?: ""
