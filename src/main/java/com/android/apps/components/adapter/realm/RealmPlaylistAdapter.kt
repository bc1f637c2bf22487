package com.android.apps.components.adapter.realm

import android.widget.TextView
import com.android.apps.R
import com.android.apps.realm.model.RealmPlaylist
import com.android.apps.utils.fragmentmanager.FragmentUtils
import com.android.apps.views.fragments.playlist.RealmPlaylistDetailsFragment
import com.facebook.drawee.view.SimpleDraweeView
import cyrivik.loadingrecyclerview.content.ContentViewHolder
import io.realm.RealmResults

/**
 * A row per playlist (its first item's thumbnail, title and item count); a click opens the
 * playlist. What the callers' flag (true from the device video playlists) changed is not known,
 * so the rows are the same either way.
 */
class RealmPlaylistAdapter(items: RealmResults<RealmPlaylist>, flag: Boolean = false) :
    RealmListAdapter<RealmResults<RealmPlaylist>>(items) {

    init {
        // Realm reports each change to the list to onChange, which updates the rows.
        items.addChangeListener(this)
    }

    override fun getLayoutResource(): Int = R.layout.item_playlist_type_list

    override fun onBindView(holder: ContentViewHolder, position: Int) {
        val playlist = items[position]
        playlist.items.firstOrNull()?.thumbnailURI?.takeIf { it.isNotBlank() }?.let {
            holder.findViewById<SimpleDraweeView>(R.id.imagePlaylistImage)?.setImageURI(it)
        }
        holder.findViewById<TextView>(R.id.textPlaylistTitle)?.text = playlist.title
        holder.findViewById<TextView>(R.id.textPlaylistSubTitle)?.text =
            holder.context.resources.getQuantityString(R.plurals.realm_playlist_item_count, playlist.items.size, playlist.items.size)
        holder.view.setOnClickListener {
            FragmentUtils.push(RealmPlaylistDetailsFragment.getInstance(playlist.id, playlist.getContentType()), true)
        }
    }
}
