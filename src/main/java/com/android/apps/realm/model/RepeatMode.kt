/*
 * Repeat setting: off, one item, or all items.
 */
package com.android.apps.realm.model

enum class RepeatMode {
    NONE, SINGLE, ALL
}
