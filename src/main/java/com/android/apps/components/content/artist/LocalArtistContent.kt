/*
 * Shows one device artist as a list row with a localized song count and opens that artist's songs
 * when tapped. The layout id doubles as the view type, so these rows recycle only with rows of the
 * same layout.
 */
package com.android.apps.components.content.artist

import android.view.View
import android.widget.TextView
import com.android.apps.R
import com.android.apps.utils.fragmentmanager.FragmentUtils
import com.android.apps.views.fragments.artist.LocalContentDetailsFragment
import cyrivik.loadingrecyclerview.content.Content
import cyrivik.loadingrecyclerview.content.ContentViewHolder

/**
 * A device artist row with the number of songs; a click opens the artist's songs.
 */
class LocalArtistContent(val artistName: String, val artistId: String, val thumbnail: String,
                         val musicCount: Int) : Content() {

    override fun bindViewHolder(holder: ContentViewHolder?, position: Int) {
        super.bindViewHolder(holder, position)
        holder?.findViewById<TextView>(R.id.textPlaylistTitle)?.text = artistName
        // The count picks the plural form and is also the number shown: 1 gives the singular text
        // and 12 the plural. With no context, the subtitle is set to null.
        holder?.findViewById<TextView>(R.id.textPlaylistSubTitle)?.text =
                holder?.context?.resources?.getQuantityString(R.plurals.text_songs_count, musicCount, musicCount)
    }

    override fun onItemClick(view: View?) {
        FragmentUtils.push(LocalContentDetailsFragment.getInstance(artistId, artistName), true)
    }

    override fun getViewLayout(): Int = R.layout.item_playlist_type_list

    override fun getViewType(): Int = R.layout.item_playlist_type_list
}
