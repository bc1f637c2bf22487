package com.wrapper.soundcloud.library.model

import com.google.gson.annotations.SerializedName

/**
 * One section of the api-v2 selections: editors' system playlists and/or user playlists.
 */
class SelectionItem(val title: String?, val description: String?,
                    @SerializedName("system_playlists") val systemPlaylists: List<SystemPlaylist>?,
                    val playlists: List<Playlist>?) : GenericModel
