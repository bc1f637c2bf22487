package com.wrapper.soundcloud.library.model

import com.google.gson.annotations.SerializedName

/**
 * A playlist SoundCloud makes itself (charts, editors' picks); its id is a urn such as
 * "soundcloud:system-playlists:charts-top:all-music" and [tracks] holds only the track ids.
 */
class SystemPlaylist(val id: String, val title: String,
                     @SerializedName("calculated_artwork_url") val calculatedArtworkURL: String?,
                     val tracks: List<Long>) : GenericModel
