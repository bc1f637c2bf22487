/*
 * Adds no members to GenericRequest; it only requires T to be non-null.
 */
package com.wrapper.soundcloud.library.request.generic

abstract class GenericListRequest<T : Any>(clientId: String, responseClass: Class<T>) : GenericRequest<T>(clientId, responseClass)
