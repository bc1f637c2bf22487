/*
 * A playlist item shown with the list layout. It binds the inherited thumbnail URL and title, and
 * a tap pushes PlaylistDetailsFragment with the id, title, thumbnail and stream type, which
 * defaults to YOUTUBE. Its code matches BlockPlaylistContent apart from the layout id.
 */
package com.android.apps.components.content.playlist

import android.view.View
import android.widget.TextView
import cyrivik.loadingrecyclerview.content.ContentViewHolder
import com.android.apps.components.content.stream.StreamContent
import com.android.apps.utils.fragmentmanager.FragmentUtils
import com.android.apps.views.fragments.playlist.PlaylistDetailsFragment
import com.app.mp3.music.player4.R
import com.facebook.drawee.view.SimpleDraweeView

class ListTypePlaylistContent(
        mPlaylistId: String, mPlaylistTitle: String, mPlaylistThumbnailURL: String
        , type: StreamContent.StreamContentType = StreamContent.StreamContentType.YOUTUBE
) : PlaylistContent(mPlaylistId, mPlaylistTitle, mPlaylistThumbnailURL, type) {

    override fun bindViewHolder(holder: ContentViewHolder?, position: Int) {
        super.bindViewHolder(holder, position)

        holder?.apply {
            // A missing image or title view is skipped by the safe call and leaves the rest of the
            // binding intact.
            findViewById<SimpleDraweeView>(R.id.imagePlaylistImage)?.apply {
                this.setImageURI(mPlaylistThumbnailURL)
            }

            findViewById<TextView>(R.id.textPlaylistTitle)?.apply {
                this.text = mPlaylistTitle
            }
        }
    }

    override fun onItemClick(view: View?) {
        FragmentUtils.push(PlaylistDetailsFragment.getInstance(
                mPlaylistId, mPlaylistTitle, mPlaylistThumbnailURL, type
        ), true)
    }

    override fun getViewLayout(): Int = com.android.apps.R.layout.item_playlist_type_list

    /**
     * The same layout id is used as the view type, so the list type keeps its own id apart from
     * the block type's.
     */
    override fun getViewType(): Int = com.android.apps.R.layout.item_playlist_type_list

}
