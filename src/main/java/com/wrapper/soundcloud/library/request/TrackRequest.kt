/*
 * Requests the tracks scheme and parses into TrackListResponse; setId stores the ids parameter and
 * returns a TrackRequest, so calls chain.
 */
package com.wrapper.soundcloud.library.request

import com.wrapper.soundcloud.library.request.generic.GenericRequest
import com.wrapper.soundcloud.library.response.TrackListResponse

class TrackRequest(clientId: String) : GenericRequest<TrackListResponse>(clientId, TrackListResponse::class.java) {
    override val scheme = "tracks"

    /** Comma-separated track ids, e.g. "12,34". */
    fun setId(ids: String): TrackRequest = putParams("ids", ids)
}
