package com.android.apps.utils.youtube

/** The application name the YouTube client sends. */
const val APP_NAME = "com.app.mp3.music.player4"

/** Items per page of every list call. */
const val YOUTUBE_API_MAX_RESULT = 20L

const val YOUTUBE_PLAYLIST_PART = "snippet,contentDetails"
const val YOUTUBE_SEARCH_TRENDING_PART = "snippet"

const val YOUTUBE_GET_PLAYLIST_ITEM_FIELDS =
        "nextPageToken,pageInfo,items(id,snippet(title,channelTitle,thumbnails,resourceId),contentDetails(videoId))"
const val YOUTUBE_PLAYLIST_GET_FIELDS =
        "nextPageToken,pageInfo,items(id,snippet(title,channelTitle,thumbnails),contentDetails(itemCount))"
const val YOUTUBE_GET_VIDEO_FIELDS = "nextPageToken,pageInfo,items(id,snippet(title,channelTitle,thumbnails))"
const val API_SEARCH_FIELD_GET = "nextPageToken,pageInfo,items(id,snippet(title,channelTitle,thumbnails))"

const val API_VIDEO_TYPE = "video"
const val API_PLAYLIST_TYPE = "playlist"

/** Stands in the suggest URL for the typed query. */
const val API_SEARCH_QUERY_TEXT = "{query}"
/** Google's suggest service for YouTube; it answers [query, [suggestion, ...]]. */
const val API_AUTO_COMPLETE_URL = "https://suggestqueries.google.com/complete/search?client=firefox&ds=yt&q=$API_SEARCH_QUERY_TEXT"
