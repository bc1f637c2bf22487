/*
 * Lets a for loop walk a JSONArray as JSONObject items.
 */
package com.android.apps.extensions

import org.json.JSONArray
import org.json.JSONObject

/**
 * Every item must be a JSONObject, or the cast throws ClassCastException.
 */
operator fun JSONArray.iterator(): Iterator<JSONObject> = (0 until length()).asSequence().map { get(it) as JSONObject }.iterator()
