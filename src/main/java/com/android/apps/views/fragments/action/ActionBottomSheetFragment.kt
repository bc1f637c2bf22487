/*
 * A bottom sheet of actions for a stream item, a stored item inside a playlist, or a playlist.
 * Each show overload fills the matching fields and shows the sheet through FragmentUtils.
 * onViewCreated reveals only the actions that fit the fields it finds. Each action runs its block
 * and then dismisses the sheet, unless told not to. Playlist changes go through RealmPlaylist and
 * RealmUtils.
 */
package com.android.apps.views.fragments.action

import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.android.apps.R
import com.android.apps.components.content.stream.StreamContent
import com.android.apps.components.dialog.FlexDialog
import com.android.apps.realm.RealmUtils
import com.android.apps.realm.model.RealmPlaylist
import com.android.apps.realm.model.RealmStreamContent
import com.android.apps.utils.fragmentmanager.FragmentUtils

/**
 * The actions on one item or one playlist: like an item or add it to a playlist, remove it from
 * the playlist it is shown in, rename or delete a playlist.
 */
class ActionBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * These are set directly by show rather than through fragment arguments, so a fragment
     * recreated by the system starts with all three null.
     */
    private var mContent: StreamContent? = null
    private var mRealmContent: RealmStreamContent? = null
    private var mPlaylist: RealmPlaylist? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_action_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = mContent
        val realmContent = mRealmContent
        val playlist = mPlaylist
        // The title comes from whichever source was given, in this order.
        view.findViewById<TextView>(R.id.textActionTitle).text = content?.title ?: realmContent?.title ?: playlist?.title
        // Branch order decides the actions. A StreamContent comes first; a stored item with its
        // playlist gets remove; a playlist alone gets rename and delete.
        if (content != null) {
            action(view, R.id.textActionLike) {
                // Adds the item to the favourites playlist of the same content type. When there is
                // none, the tap only dismisses the sheet.
                RealmUtils.getFavouritesPlaylist(contentType = content.type)?.add(content)
            }
            val playlists = view.findViewById<LinearLayout>(R.id.layoutActionPlaylists)
            // dismiss = false keeps the sheet open so the listed playlists can be picked. Tapping
            // a row adds the item to that playlist and then closes the sheet.
            action(view, R.id.textActionAddToPlaylist, dismiss = false) {
                // Only normal playlists of the item's content type are listed.
                RealmUtils.getAllNormalPlaylist(contentType = content.type).forEach { target ->
                    playlists.addView((layoutInflater.inflate(R.layout.item_action, playlists, false) as TextView).apply {
                        text = target.title
                        setOnClickListener {
                            target.add(content)
                            dismiss()
                        }
                    })
                }
            }
        } else if (realmContent != null && playlist != null) {
            // Removes the entry by the stored item's id from the playlist it was shown in.
            action(view, R.id.textActionRemove) { playlist.remove(realmContent.id) }
        } else if (playlist != null) {
            action(view, R.id.textActionRename) {
                // Reuses the create-playlist dialog; the name entered becomes the playlist's new
                // title.
                FlexDialog.getCreatePlaylistDialog(view.context) { playlist.setPlaylistTitle(it) }.show()
            }
            action(view, R.id.textActionDelete) { playlist.delete() }
        }
    }

    /**
     * Makes a hidden action visible and wires it up. block runs before dismiss, so its work is
     * done before the sheet closes.
     */
    private fun action(view: View, id: Int, dismiss: Boolean = true, block: () -> Unit) {
        view.findViewById<View>(id).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                block()
                if (dismiss) dismiss()
            }
        }
    }

    /**
     * Each show overload fills the fields for one branch of onViewCreated.
     */
    companion object {
        fun show(content: StreamContent) {
            FragmentUtils.show(ActionBottomSheetFragment().apply { mContent = content })
        }

        fun show(content: RealmStreamContent, playlist: RealmPlaylist) {
            FragmentUtils.show(ActionBottomSheetFragment().apply {
                mRealmContent = content
                mPlaylist = playlist
            })
        }

        fun show(playlist: RealmPlaylist) {
            FragmentUtils.show(ActionBottomSheetFragment().apply { mPlaylist = playlist })
        }
    }
}
