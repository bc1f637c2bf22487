/*
 * Builds a music screen from two BlockView sections. One is a horizontal strip backed by the Realm
 * history playlist. The other is a list of every other playlist. The history playlist is fetched
 * once, when the fragment is constructed. Both the strip's adapter and its action button use it,
 * and the button opens that playlist's details. The other section's button shows a dialog that
 * creates a playlist, and load() also starts the banner ad.
 */
package com.android.apps.views.fragments.online.mymusic

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import com.android.apps.R
import com.android.apps.components.adapter.realm.RealmPlaylistAdapter
import com.android.apps.components.adapter.realm.RealmPlaylistHistoryContentAdapter
import com.android.apps.components.ads.BannerAdView
import com.android.apps.components.block.BlockView
import com.android.apps.components.dialog.FlexDialog
import com.android.apps.components.layoutmanager.WrapContentLinearLayoutManager
import com.android.apps.extensions.getPx
import com.android.apps.realm.RealmUtils
import com.android.apps.realm.model.RealmPlaylist
import com.android.apps.utils.fragmentmanager.FragmentUtils
import com.android.apps.views.fragments.BaseFragment
import com.android.apps.views.fragments.playlist.RealmPlaylistDetailsFragment

class MyMusicFragment : BaseFragment() {

    /**
     * The !! makes construction throw if no history playlist is returned, so it must exist before
     * this fragment is created.
     */
    private val mHistoryPlaylist: RealmPlaylist = RealmUtils.getHistoryPlaylist()!!
    override fun getFragmentTitle(): String = context?.getString(R.string.text_my_music) ?: "My Music"

    override fun getLayoutId(): Int = R.layout.fragment_online_my_music

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and so mHistoryPlaylist, across configuration changes instead of
        // rebuilding the fragment.
        retainInstance = true
    }

    override fun initialViewComponent() {
        super.initialViewComponent()
        // view!! throws unless the layout has already been inflated when this runs.
        view!!.findViewById<BlockView>(R.id.viewBlockRecent).apply {
            setupListItem { listItems ->
                listItems.setAdapter(RealmPlaylistHistoryContentAdapter(mHistoryPlaylist, R.layout.item_stream_content_horizontal, 5))
                listItems.setNestedScrollView(false)
                listItems.setLayoutManager(WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
                // With clipToPadding off, items scroll into the 15 px-converted side padding
                // instead of being cut at it.
                listItems.recyclerView.setPadding(15.getPx().toInt(), 0, 15.getPx().toInt(), 0)
                listItems.recyclerView.clipToPadding = false
            }
            registerOnActionButtonClick {
                FragmentUtils.push(RealmPlaylistDetailsFragment.getInstance(mHistoryPlaylist.id), true)
            }
        }
        view!!.findViewById<BlockView>(R.id.viewBlockMyPlaylist).apply {
            setupListItem { listItems ->
                listItems.setAdapter(RealmPlaylistAdapter(RealmUtils.getAllPlaylistExceptHistory()))
                listItems.setNestedScrollView(false)
            }
            registerOnActionButtonClick {
                // The dialog hands its result to RealmUtils.createPlaylist, and the dismiss
                // callback is empty.
                FlexDialog.getCreatePlaylistDialog(context) { RealmUtils.createPlaylist(it) }
                        .registerOnDismiss {
                        }
                        .show()
            }
        }
    }

    override fun load() {
        super.load()
        // Also needs the inflated view, or view!! throws.
        view!!.findViewById<BannerAdView>(R.id.bannerAdView).load()
    }
}
