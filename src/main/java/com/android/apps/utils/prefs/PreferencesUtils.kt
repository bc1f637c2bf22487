/*
 * Uses one SharedPreferences file named after the package, opened by init. Before init, put does
 * nothing and retrieve returns the default.
 */
package com.android.apps.utils.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value settings, kept in SharedPreferences.
 */
object PreferencesUtils {
    private var mPreferences: SharedPreferences? = null

    fun init(context: Context) {
        mPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    fun put(key: String, value: Any) {
        val editor = mPreferences?.edit() ?: return
        // Boolean, Int, Long and Float values keep their types; any other value is stored as its
        // toString text.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk in the background, but a later retrieve already sees the new value.
        editor.apply()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> retrieve(key: String, default: T): T? {
        val preferences = mPreferences ?: return default
        if (!preferences.contains(key)) return default
        // The cast is unchecked, so a stored value of another type fails only where the caller
        // uses it, for example a Long read as an Int.
        return preferences.all[key] as T?
    }
}
