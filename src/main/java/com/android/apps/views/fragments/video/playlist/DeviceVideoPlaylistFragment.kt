/*
 * Lists the video playlists stored in Realm inside one block and lets the user add new ones.
 * Playlists are queried once when the fragment is constructed, and that same results object backs
 * the list adapter. The block's action button opens a name dialog. Confirming the dialog creates
 * the playlist in Realm, logs an analytics event and shows a success notice.
 */
package com.android.apps.views.fragments.video.playlist

import com.android.apps.R
import com.android.apps.components.adapter.realm.RealmPlaylistAdapter
import com.android.apps.components.block.BlockView
import com.android.apps.components.content.stream.StreamContent
import com.android.apps.components.dialog.FlexDialog
import com.android.apps.components.dialog.NotifyDialog
import com.android.apps.extensions.logCreatePlaylistEvent
import com.android.apps.realm.RealmUtils
import com.android.apps.realm.model.RealmPlaylist
import com.android.apps.views.fragments.BaseFragment
import com.google.firebase.analytics.FirebaseAnalytics
import io.realm.RealmResults

class DeviceVideoPlaylistFragment : BaseFragment() {
    private var mListPlaylist: RealmResults<RealmPlaylist>

    /**
     * The query runs at construction, before any view exists. Later rows come only from this
     * results object, not from a new query.
     */
    init {
        mListPlaylist = RealmUtils.getAllPlaylistByContentType(contentType = StreamContent.StreamContentType.VIDEO)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_device_playlist
    }

    override fun getFragmentTitle(): String {
        return context?.getString(R.string.text_playlist) ?: "Playlists"
    }

    override fun initialViewComponent() {
        val blockView = requireView().findViewById<BlockView>(R.id.blockItems)
        blockView.setupListItem { listItems -> listItems.setAdapter(RealmPlaylistAdapter(mListPlaylist, true)) }
        blockView.registerOnActionButtonClick { _ ->
            FlexDialog.getCreatePlaylistDialog(blockView.context) { playListName ->
                RealmUtils.createPlaylist(playListName, contentType = StreamContent.StreamContentType.VIDEO)
                // The event is logged right after the create call, with the same name and the
                // VIDEO content type.
                FirebaseAnalytics.getInstance(blockView.context).logCreatePlaylistEvent(playListName, StreamContent.StreamContentType.VIDEO)
                NotifyDialog.show(
                        R.drawable.ic_check_white_36dp,
                        blockView.context.getString(R.string.text_playlist_created_successfully))
            }.registerOnDismiss { }.show()
        }
    }
}
