package com.wrapper.soundcloud.library.response.generic

import com.google.gson.annotations.SerializedName

/**
 * A page of results: GenericRequest wraps every answer into a "collection" object.
 */
open class GenericResponse<T>(@SerializedName("collection") val items: MutableList<T>,
                              @SerializedName("next_href") val nextHref: String?)
