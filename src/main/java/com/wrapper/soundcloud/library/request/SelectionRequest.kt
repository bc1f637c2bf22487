/*
 * Requests the selections scheme with usingV2Api set and parses the answer into a
 * SelectionListResponse.
 */
package com.wrapper.soundcloud.library.request

import com.wrapper.soundcloud.library.request.generic.GenericRequest
import com.wrapper.soundcloud.library.response.SelectionListResponse

class SelectionRequest(clientId: String) : GenericRequest<SelectionListResponse>(clientId, SelectionListResponse::class.java) {
    override val scheme = "selections"
    override val usingV2Api = true
}
