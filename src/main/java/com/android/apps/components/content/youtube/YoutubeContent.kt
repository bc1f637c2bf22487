package com.android.apps.components.content.youtube

import com.android.apps.components.content.stream.StreamContent
import com.android.apps.components.content.track.TrackContent

/**
 * A YouTube video row; it binds and plays like a track.
 */
class YoutubeContent(id: String, title: String, subTitle: String, thumbnail: String)
    : TrackContent(id, title, subTitle, thumbnail, StreamContent.StreamContentType.YOUTUBE)
