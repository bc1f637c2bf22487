package com.android.apps.utils.soundcloud

import com.android.apps.utils.uiconfig.UIConfig
import com.wrapper.soundcloud.library.SoundCloud
import com.wrapper.soundcloud.library.model.SelectionItem
import com.wrapper.soundcloud.library.model.SystemPlaylist

/**
 * The SoundCloud client id and the api-v2 selections, kept in memory. [load] fetches the
 * selections; until it has run, every lookup finds nothing.
 */
object SoundCloudStorage {
    private const val CHART_TOP_ALL_MUSIC = "soundcloud:system-playlists:charts-top:all-music"
    private const val CHART_TRENDING_ALL_MUSIC = "soundcloud:system-playlists:charts-trending:all-music"

    private var selections: List<SelectionItem> = emptyList()

    val chartTopAllMusicSystemPlaylist: SystemPlaylist?
        get() = getSystemPlaylistById(CHART_TOP_ALL_MUSIC)

    val chartTrendingAllMusicSystemPlaylist: SystemPlaylist?
        get() = getSystemPlaylistById(CHART_TRENDING_ALL_MUSIC)

    fun getApiKey(): String = UIConfig.getSoundCloudApiKey()

    /**
     * Blocking request: call it off the main thread, once UIConfig has its config (the key comes
     * from there). A failed request keeps the selections loaded before.
     */
    fun load() {
        SoundCloud.selection().list(getApiKey()).execute()?.let { selections = it.items }
    }

    fun getSystemPlaylistById(id: String): SystemPlaylist? =
            selections.flatMap { it.systemPlaylists.orEmpty() }.firstOrNull { it.id == id }

    /** The sections that hold user playlists. */
    fun listPlaylistSection(): List<SelectionItem> = selections.filter { it.playlists != null }

    /** The sections that hold system playlists (editors' choice). */
    fun listSystemPlaylistSection(): List<SelectionItem> = selections.filter { it.systemPlaylists != null }
}
