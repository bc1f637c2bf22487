/*
 * Builds the SoundCloud "my music" screen from two blocks: a horizontal strip of recent history
 * content and a list of the user's playlists other than history. The history playlist is fetched
 * once, when the fragment is constructed, and both the strip's adapter and its action button use
 * it. The playlist block's action button opens a create-playlist dialog that stores the playlist,
 * shows a notice and logs an analytics event. load() also starts the banner ad.
 */
package com.android.apps.views.fragments.soundcloud.mymusic

import android.support.v7.widget.LinearLayoutManager
import com.android.apps.R
import com.android.apps.components.adapter.realm.RealmPlaylistAdapter
import com.android.apps.components.adapter.realm.RealmPlaylistHistoryContentAdapter
import com.android.apps.components.ads.BannerAdView
import com.android.apps.components.block.BlockView
import com.android.apps.components.content.stream.StreamContent
import com.android.apps.components.dialog.FlexDialog
import com.android.apps.components.dialog.NotifyDialog
import com.android.apps.components.layoutmanager.WrapContentLinearLayoutManager
import com.android.apps.extensions.logCreatePlaylistEvent
import com.android.apps.extensions.getPx
import com.android.apps.realm.RealmUtils
import com.android.apps.realm.model.RealmPlaylist
import com.android.apps.utils.fragmentmanager.FragmentUtils
import com.android.apps.views.fragments.BaseFragment
import com.android.apps.views.fragments.playlist.RealmPlaylistDetailsFragment
import com.google.firebase.analytics.FirebaseAnalytics

class MyMusicFragment : BaseFragment() {

    /**
     * Runs at construction, before any view exists; the !! throws if no SoundCloud history
     * playlist is found.
     */
    private val mHistoryPlaylist: RealmPlaylist = RealmUtils.getHistoryPlaylist(contentType = StreamContent.StreamContentType.SOUNDCLOUD)!!

    /**
     * Falls back to the literal title while no context is attached.
     */
    override fun getFragmentTitle() = context?.getString(R.string.text_my_music) ?: "My Music"

    override fun getLayoutId() = R.layout.fragment_online_my_music

    override fun initialViewComponent() {
        super.initialViewComponent()
        // view!! requires this to run only after the fragment's view has been created.
        view!!.findViewById<BlockView>(R.id.viewBlockRecent).apply {
            setupListItem { listItems ->
                listItems.setAdapter(RealmPlaylistHistoryContentAdapter(
                        mHistoryPlaylist,
                        R.layout.item_stream_content_horizontal,
                        5))
                listItems.setNestedScrollView(false)
                listItems.setLayoutManager(WrapContentLinearLayoutManager(context,
                        LinearLayoutManager.HORIZONTAL,
                        false))
                // 15 is converted by getPx for both horizontal sides; with clipToPadding off at
                // the next line, items scroll into the padded edges instead of being clipped.
                listItems.recyclerView.setPadding(15.getPx().toInt(), 0, 15.getPx().toInt(), 0)
                listItems.recyclerView.clipToPadding = false
            }
            registerOnActionButtonClick {
                // Opens the details screen for the same history playlist the strip shows.
                FragmentUtils.push(RealmPlaylistDetailsFragment.getInstance(mHistoryPlaylist.id,
                        StreamContent.StreamContentType.SOUNDCLOUD),
                        true)
            }
        }

        view!!.findViewById<BlockView>(R.id.viewBlockMyPlaylist).apply {
            setupListItem { listItems ->
                listItems.setAdapter(RealmPlaylistAdapter(RealmUtils.getAllPlaylistExceptHistory(contentType = StreamContent.StreamContentType.SOUNDCLOUD)))
                listItems.setNestedScrollView(false)
            }
            registerOnActionButtonClick {
                // The callback's it is the entered playlist name, used both to create the playlist
                // and in the analytics event.
                FlexDialog.getCreatePlaylistDialog(context) {
                    RealmUtils.createPlaylist(it, contentType = StreamContent.StreamContentType.SOUNDCLOUD)
                    NotifyDialog.show(R.drawable.ic_check_white_36dp, context.getString(R.string.text_playlist_created_successfully))
                    FirebaseAnalytics.getInstance(context).logCreatePlaylistEvent(it, StreamContent.StreamContentType.SOUNDCLOUD)
                }.registerOnDismiss {

                }.show()
            }
        }
    }

    override fun load() {
        super.load()
        view!!.findViewById<BannerAdView>(R.id.bannerAdView).load()
    }
}
