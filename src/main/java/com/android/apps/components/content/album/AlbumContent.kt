/*
 * Shows one device album as a tile in a loading list and opens the album's songs when tapped. The
 * row is bound only after the base class has bound it. The layout id also serves as the view type,
 * so tiles share recycled views only with rows of the same layout.
 */
package com.android.apps.components.content.album

import android.view.View
import android.widget.TextView
import com.android.apps.R
import com.android.apps.utils.fragmentmanager.FragmentUtils
import com.android.apps.views.fragments.album.AlbumDetailFragment
import com.facebook.drawee.view.SimpleDraweeView
import cyrivik.loadingrecyclerview.content.Content
import cyrivik.loadingrecyclerview.content.ContentViewHolder

/**
 * A device album tile; a click opens the album's songs.
 */
data class AlbumContent(val albumId: String, val albumName: String, val albumArtist: String,
                        val albumImageLink: String) : Content() {

    override fun bindViewHolder(holder: ContentViewHolder?, position: Int) {
        super.bindViewHolder(holder, position)
        // The holder may be null and each view is looked up by its id, so a layout that lacks one
        // of these ids just leaves that part unset.
        holder?.findViewById<SimpleDraweeView>(R.id.imagePlaylistImage)?.setImageURI(albumImageLink)
        holder?.findViewById<TextView>(R.id.textPlaylistTitle)?.text = albumName
        holder?.findViewById<TextView>(R.id.textPlaylistSubTitle)?.text = albumArtist
    }

    override fun onItemClick(view: View?) {
        FragmentUtils.push(AlbumDetailFragment.getInstance(albumId, albumName, albumImageLink), true)
    }

    override fun getViewLayout(): Int = R.layout.item_playlist_block

    override fun getViewType(): Int = R.layout.item_playlist_block
}
