/*
 * Sends GET requests to an API and turns the JSON replies into instances of responseClass.
 * Subclasses set the path root in scheme and can switch usingV2Api to change the base URL. Callers
 * chain putParams and putSchemePart, then call execute; execute(nextHref) instead follows a paging
 * link. Every body is first wrapped in a "collection" object before Gson parses it, and any
 * failure comes back as null.
 */
package com.wrapper.soundcloud.library.request.generic

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.internal.Primitives
import com.wrapper.soundcloud.library.utils.API_REQUEST_URL_V1
import com.wrapper.soundcloud.library.utils.API_REQUEST_URL_V2
import com.wrapper.soundcloud.library.utils.REQUEST_PARAM_KEY_CLIENT_ID

abstract class GenericRequest<T : Any>(clientId: String, private val responseClass: Class<T>) {
  private val parameters: MutableList<Pair<String, Any>> = mutableListOf()
  private var isParseList = false
  private val schemePart: MutableList<String> = mutableListOf()
  abstract val scheme: String
  open val usingV2Api = false

  init {
    // The client id must stay at index 0, because execute(nextHref) reads it back from there.
    parameters.add(REQUEST_PARAM_KEY_CLIENT_ID to clientId)
  }

  /**
   * Returns this, cast to the R the caller picks, so chained calls keep the subclass type.
   */
  fun <R : GenericRequest<T>> putParams(key: String, value: Any) = apply { parameters.add(key to value) } as R

  open fun <R : GenericRequest<T>> list() = apply { isParseList = true } as R

  fun <R : GenericRequest<T>> putSchemePart(part: String) = apply { schemePart.add(part) } as R

  fun <R : GenericRequest<T>> clearSchemePart() = apply { schemePart.clear() } as R

  fun execute(): T? {
    val baseUrl = if (usingV2Api) API_REQUEST_URL_V2 else API_REQUEST_URL_V1

    // With scheme "users" and parts "42" and "tracks", this gives "users/42/tracks".
    val scheme = (listOf(scheme) + schemePart).joinToString("/")
    val requestUrl = "$baseUrl$scheme"
    val (_, _, raw) = Fuel.get(requestUrl, parameters).responseObject(objectDeserializer())
    return parseResponse(raw)
  }

  // Requests the given next page link, appending the client id of this request
  fun execute(nextHref: String): T? {
    var requestUrl = nextHref
    val clientId = parameters[0].second
    // No separator is added here, so nextHref must already end with "?" or "&".
    requestUrl += "$REQUEST_PARAM_KEY_CLIENT_ID=$clientId"
    val (_, _, raw) = Fuel.get(requestUrl).responseObject(objectDeserializer())
    return parseResponse(raw)
  }

  private fun parseResponse(result: Result<T, FuelError>): T? {
    val (data, error) = result
    // The error is printed, and the caller gets null.
    if (error != null) {
      error.printStackTrace()
      return null
    }
    return data
  }

  // Wraps plain arrays and single objects into a "collection" object
  private fun appendCollectionToResponse(response: String): String {
    var s = response
    // "[1]" becomes {"collection":[1]}, and {"id":1} becomes {"collection":[{"id":1}]}. Objects
    // that already contain "collection":[ are left unchanged.
    if (s.startsWith("[")) {
      s = "{\"collection\":$s}"
    } else if (s.startsWith("{") && !s.contains("\"collection\":[")) {
      s = "{\"collection\":[$s]}"
    }
    return s
  }

  private fun objectDeserializer(): ResponseDeserializable<T> {
    return object : ResponseDeserializable<T> {
      override fun deserialize(content: String): T? {
        val gson = Gson()
        val s = appendCollectionToResponse(content)
        // wrap maps a primitive class to its boxed class, so cast accepts the boxed value Gson
        // returns.
        return Primitives.wrap(responseClass).cast(gson.fromJson(s, responseClass))
      }
    }
  }
}
