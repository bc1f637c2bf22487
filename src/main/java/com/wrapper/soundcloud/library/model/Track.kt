/*
 * Gson-mapped track whose user and artwork URL are nullable.
 */
package com.wrapper.soundcloud.library.model

import com.google.gson.annotations.SerializedName

class Track(val id: Long, val title: String, val user: User?,
            @SerializedName("artwork_url") val artworkUrl: String?) : GenericModel
