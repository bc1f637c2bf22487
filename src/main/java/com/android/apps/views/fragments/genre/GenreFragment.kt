package com.android.apps.views.fragments.genre

import com.android.apps.R
import com.android.apps.components.content.genre.GenreContent
import com.android.apps.utils.uiconfig.UIConfig
import com.android.apps.views.fragments.ContentListFragment

/**
 * The "genres" main tab: one row per genre of the UI config, each a list of [name, channel id].
 */
class GenreFragment : ContentListFragment() {

    override fun getFragmentTitle(): String = context?.getString(R.string.text_genres) ?: "Genres"

    override fun getContents() = UIConfig.getGenresData().map { (id, items) ->
        GenreContent(id, (items as List<*>).map { (it as List<*>)[0].toString() to it[1].toString() })
    }
}
