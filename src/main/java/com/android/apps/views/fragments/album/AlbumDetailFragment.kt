/*
 * Shows the tracks of one device album on a playlist-style detail screen, reusing the parent
 * fragment's list, loading indicator and Play All button. listItemLoad streams the album's tracks
 * into the adapter one at a time. When the stream completes, it switches to the main thread to
 * toggle Play All, hide the indicator and refresh the list. getInstance sets every field before
 * calling putArguments.
 */
package com.android.apps.views.fragments.album

import android.support.v7.widget.RecyclerView
import cyrivik.loadingrecyclerview.LoadingRecyclerView
import cyrivik.loadingrecyclerview.adapter.ContentAdapter
import cyrivik.loadingrecyclerview.content.Content
import com.android.apps.R
import com.android.apps.utils.devicemusic.DeviceMusicUtils
import com.android.apps.views.fragments.playlist.PlaylistDetailsFragment
import io.reactivex.android.schedulers.AndroidSchedulers

class AlbumDetailFragment : PlaylistDetailsFragment() {
    override fun listItemLoad(adapter: RecyclerView.Adapter<*>?) {
        // mPlaylistId is passed as the album id, and the subscription is kept in mDisposables.
        mDisposables.add(DeviceMusicUtils.instance().fetchMusicDataFromDevice(context!!.contentResolver, albumId = this.mPlaylistId)
                .flatMapIterable { it }
                .doOnNext {
                    (adapter as? ContentAdapter)?.addContent(it as Content)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // Runs on the main thread after every item is added, so the indicator hides
                    // and the adapter refreshes once for the whole list; Play All shows if songs arrived.
                    displayPlayAllButton((adapter?.itemCount ?: 0) > 0)
                    view.findViewById<LoadingRecyclerView>(R.id.listItems)?.hideIndicator()
                    adapter?.notifyDataSetChanged()
                }
                .subscribe())
    }

    companion object {
        /**
         * isAllowCollectPlaylist is true unless the caller passes false.
         */
        fun getInstance(playlistId: String, playlistTitle: String, playlistThumbnailURI: String, isAllowCollectPlaylist: Boolean = true): AlbumDetailFragment {
            val f = AlbumDetailFragment()
            f.mPlaylistId = playlistId
            f.mPlaylistTitle = playlistTitle
            f.mPlaylistThumbnailURI = playlistThumbnailURI
            f.isAllowCollectPlaylist = isAllowCollectPlaylist
            f.putArguments()
            return f
        }
    }
}
