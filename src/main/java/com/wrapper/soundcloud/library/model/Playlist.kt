/*
 * Gson-mapped playlist; artwork_url maps to the nullable artworkUrl.
 */
package com.wrapper.soundcloud.library.model

import com.google.gson.annotations.SerializedName

class Playlist(val id: Int, val title: String, val tracks: List<Track>,
               @SerializedName("artwork_url") val artworkUrl: String?) : GenericModel
