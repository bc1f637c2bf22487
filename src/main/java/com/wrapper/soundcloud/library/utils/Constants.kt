/*
 * Base URLs of both API versions and the client-id query key.
 */
package com.wrapper.soundcloud.library.utils

const val API_REQUEST_URL_V1 = "https://api.soundcloud.com/"
const val API_REQUEST_URL_V2 = "https://api-v2.soundcloud.com/"
const val REQUEST_PARAM_KEY_CLIENT_ID = "client_id"
