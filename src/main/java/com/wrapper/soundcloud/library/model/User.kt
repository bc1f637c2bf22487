/*
 * User as nested in a Track: only id and username.
 */
package com.wrapper.soundcloud.library.model

class User(val id: Long, val username: String) : GenericModel
