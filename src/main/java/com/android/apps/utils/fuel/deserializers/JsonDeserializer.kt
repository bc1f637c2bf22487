/*
 * A Fuel deserializer that only wraps the body text. Json.obj parses it again on each call and
 * throws JSONException when the text is not a JSON object.
 */
package com.android.apps.utils.fuel.deserializers

import com.github.kittinunf.fuel.core.ResponseDeserializable
import org.json.JSONObject

/**
 * Reads a response body as JSON.
 */
class JsonDeserializer : ResponseDeserializable<JsonDeserializer.Json> {
    class Json(private val content: String) {
        fun obj(): JSONObject = JSONObject(content)
    }

    override fun deserialize(content: String): Json = Json(content)
}
