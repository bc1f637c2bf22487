/*
 * A playlist item shown with the block layout. It binds the thumbnail URL and title inherited from
 * PlaylistContent, and on tap pushes PlaylistDetailsFragment with the id, title, thumbnail and
 * stream type. The type defaults to YOUTUBE. It matches ListTypePlaylistContent except for its
 * layout id.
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

class BlockPlaylistContent(
        mPlaylistId: String,
        mPlaylistTitle: String,
        mPlaylistThumbnailURL: String,
        type: StreamContent.StreamContentType = StreamContent.StreamContentType.YOUTUBE
) : PlaylistContent(
        mPlaylistId, mPlaylistTitle, mPlaylistThumbnailURL, type
) {

    override fun bindViewHolder(holder: ContentViewHolder?, position: Int) {
        super.bindViewHolder(holder, position)
        holder?.apply {
            // View ids come from the imported com.app.mp3.music.player4.R, while the layout below
            // is fully qualified to com.android.apps.R.
            findViewById<SimpleDraweeView>(R.id.imagePlaylistImage)?.apply {
                this.setImageURI(mPlaylistThumbnailURL)
            }

            findViewById<TextView>(R.id.textPlaylistTitle)?.apply {
                this.text = mPlaylistTitle
            }
        }
    }

    override fun onItemClick(view: View?) {
        // The stream type is passed on so the details screen knows which source the playlist comes
        // from.
        FragmentUtils.push(PlaylistDetailsFragment.getInstance(mPlaylistId, mPlaylistTitle,
                mPlaylistThumbnailURL,type), true
        )
    }

    override fun getViewLayout(): Int = com.android.apps.R.layout.item_playlist_block

    override fun getViewType(): Int = com.android.apps.R.layout.item_playlist_block

}
