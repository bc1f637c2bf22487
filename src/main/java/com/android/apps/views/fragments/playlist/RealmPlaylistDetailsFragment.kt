/*
 * Shows a stored playlist's details by filling the hooks of PlaylistDetailsFragment from a
 * RealmPlaylist, and keeps the screen in step with database changes. The playlist is fetched in
 * getInstance, or again in onCreate if it is missing. initialize registers this fragment as a
 * change listener and runs the base setup only when that lookup found a playlist. onChange closes
 * the screen when the playlist is deleted, and refreshes the thumbnail and empty state or the
 * title when those fields change. onDestroy removes the listener.
 */
package com.android.apps.views.fragments.playlist

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import cyrivik.loadingrecyclerview.LoadingRecyclerView

import com.android.apps.R
import com.android.apps.components.adapter.realm.RealmPlaylistContentAdapter
import com.android.apps.components.content.stream.StreamContent
import com.android.apps.realm.RealmUtils
import com.android.apps.realm.model.RealmPlaylist
import com.android.apps.utils.fragmentmanager.FragmentUtils
import com.android.apps.views.fragments.action.ActionBottomSheetFragment

import io.realm.ObjectChangeSet
import io.realm.RealmObjectChangeListener

class RealmPlaylistDetailsFragment : PlaylistDetailsFragment(), RealmObjectChangeListener<RealmPlaylist> {

    /**
     * Stays null when no playlist matches the id, and then initialize skips all setup.
     */
    private var mPlaylist: RealmPlaylist? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system rebuilds has only its arguments, so the playlist is looked up again.
        if (mPlaylist == null) mPlaylist = RealmUtils.getPlaylistById(mPlaylistId, contentType = mType)
    }

    override fun initialize() {
        // Without a playlist, neither the listener nor the base setup runs.
        mPlaylist?.let {
            it.addChangeListener(this)
            super.initialize()
        }
    }

    override fun initialViewComponent() {
        super.initialViewComponent()
        // The wrapper is hidden after the base view setup, and the empty check runs last.
        val layout: LinearLayout = view!!.findViewById(R.id.layoutCollectionPlaylistWrapper)
        layout.visibility = View.GONE
        toggleShowEmptyLayout()
    }

    fun toggleShowEmptyLayout() {
        // Throws if the playlist is null. For example, 0 items shows the empty layout and 3 items
        // show the content.
        val itemSize = mPlaylist?.items?.size!!
        if (itemSize > 0) {
            showContent()
        } else {
            showEmptyLayout()
        }
    }

    override fun setThumbnail() {
        // With no items the base setThumbnail is not called, so an emptied playlist keeps the
        // image it last showed.
        if (mPlaylist!!.items.size > 0) {
            mPlaylistThumbnailURI = mPlaylist!!.items.first()!!.thumbnailURI
            super.setThumbnail()
        }
    }

    override fun setTitle() {
        mPlaylistTitle = mPlaylist?.title ?: ""
        super.setTitle()
    }

    override fun getToolbarMenuResId(): Int = R.menu.menu_more_action

    override fun getListItemAdapter(): RecyclerView.Adapter<*> = RealmPlaylistContentAdapter(mPlaylist!!, R.layout.item_stream_content, -1)

    override fun listItemLoad(adapter: RecyclerView.Adapter<*>?) {
        // The Realm adapter holds the items itself, so only the loading indicator needs hiding
        // here.
        view!!.findViewById<LoadingRecyclerView>(R.id.listItems).hideIndicator()
    }

    override fun getEmptyLayoutIcon(): Int = R.drawable.drawable_music_folder_100px

    override fun getEmptyLayoutTitle(): String = getString(R.string.text_oops_you_have_no_track)

    override fun getEmptyLayoutContent(): String = getString(R.string.text_let_search_and_add_more)

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_action_more -> {
                ActionBottomSheetFragment.show(mPlaylist!!)
            }
        }
        // The base handler still runs for every item, including the more action.
        return super.onMenuItemClick(item)
    }

    override fun onChange(t: RealmPlaylist?, changeSet: ObjectChangeSet?) {
        changeSet?.let {
            // A deleted playlist leaves nothing to show, so the fragment is popped.
            if (it.isDeleted) {
                FragmentUtils.pop(true)
            } else {
                // Each changed field name is matched, and any other field is ignored.
                it.changedFields.forEach { field ->
                    field?.let {
                        when (it) {
                            "items" -> {
                                setThumbnail()
                                toggleShowEmptyLayout()
                            }
                            "title" -> {
                                setTitle()
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops onChange from running once the fragment is gone.
        mPlaylist?.removeChangeListener(this)
    }

    companion object {

        fun getInstance(playlistId: String,
                        contentType : StreamContent.StreamContentType = StreamContent.StreamContentType.YOUTUBE)  : RealmPlaylistDetailsFragment {
            val fragment = RealmPlaylistDetailsFragment()
            // The playlist is looked up when the fragment is created; its id and content type are
            // kept in the arguments.
            fragment.mPlaylist = RealmUtils.getPlaylistById(playlistId, contentType = contentType)
            // putArguments runs only after the id and type are assigned, so the arguments carry
            // both values.
            fragment.mPlaylistId = playlistId
            fragment.mType = contentType
            fragment.putArguments()
            return fragment
        }
    }
}
