/*
 * Exposes one Endpoint per request type. Each Endpoint holds a constructor reference and builds a
 * new request from the client id passed to list.
 */
package com.wrapper.soundcloud.library

import com.wrapper.soundcloud.library.request.PlaylistRequest
import com.wrapper.soundcloud.library.request.SelectionRequest
import com.wrapper.soundcloud.library.request.TrackRequest

/**
 * Entry point: `SoundCloud.track().list(clientId).setId("12,34").execute()`.
 */
object SoundCloud {
    class Endpoint<R>(private val request: (String) -> R) {
        fun list(clientId: String): R = request(clientId)
    }

    fun playlist() = Endpoint(::PlaylistRequest)

    fun track() = Endpoint(::TrackRequest)

    fun selection() = Endpoint(::SelectionRequest)
}
