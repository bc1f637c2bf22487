/*
 * The kind of a stored playlist: normal, favourites, history or recommended.
 */
package com.android.apps.realm.model

enum class PlaylistType {
    NORMAL, FAVOURITES, HISTORY, RECOMMENDED
}
