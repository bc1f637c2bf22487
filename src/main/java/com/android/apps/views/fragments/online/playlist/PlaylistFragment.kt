/*
 * Builds one titled block per configured playlist tab, each holding a horizontal loading list, and
 * fills each list with the playlists fetched by id for that tab. initialize creates the variables
 * before the views, and load is what actually starts the fetches. A block's loading and loaded
 * flags are shared by its load listener and by load: the listener sets them, and load reads them
 * to decide which blocks to start. This lets repeated load calls skip blocks that are in flight or
 * done, yet retry blocks that failed.
 */
package com.android.apps.views.fragments.online.playlist

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.LinearLayout
import cyrivik.loadingrecyclerview.LoadingRecyclerView
import cyrivik.loadingrecyclerview.adapter.ContentAdapter
import cyrivik.loadingrecyclerview.content.Content
import com.android.apps.R
import com.android.apps.components.ads.BannerAdView
import com.android.apps.components.block.BlockView
import com.android.apps.extensions.getPx
import com.android.apps.extensions.toPlaylistContent
import com.android.apps.utils.uiconfig.UIConfig
import com.android.apps.utils.youtube.Youtube
import com.android.apps.views.fragments.BaseFragment
import com.google.api.services.youtube.model.Playlist
import com.google.api.services.youtube.model.PlaylistListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class PlaylistFragment : BaseFragment() {

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this fragment instance across configuration changes instead of recreating it.
        retainInstance = true
    }

    override fun getFragmentTitle(): String {
        // Falls back to the literal title when the fragment has no context yet.
        return getContext()?.getString(R.string.text_playlist) ?: "Playlist"
    }

    override fun initialize() {
        initialVariable()
        initialViewComponent()
    }

    override fun initialViewComponent() {
        super.initialViewComponent()

        // Each tab is a pair: first is the block title, second the playlist ids fetched together
        // for that block.
        for (playlistTab in UIConfig.getPlaylistTabListPlaylists()) {
            val blockView = BlockView(getContext()!!)
            blockView.setBlockTitleText(playlistTab.first)
            blockView.setBlockTitleColor(UIConfig.getPrimaryTextColor())
            blockView.setDividerVisible(false)
            blockView.setupListItem {
                it.setAdapter(ContentAdapter())
                it.getRecyclerView().setPadding(20.getPx().toInt(), 0, 20.getPx().toInt(), 0)
                // With clipping off, items scroll through the 20 px side padding instead of being
                // cut at its edge.
                it.getRecyclerView().setClipToPadding(false)
                it.setLayoutManager(LinearLayoutManager(blockView.getContext(), LinearLayoutManager.HORIZONTAL, false))
                it.setIndicatorColor(ContextCompat.getColor(blockView.getContext()!!, R.color.colorAccent))
                it.setIndicatorIcon("LineScalePulseOutIndicator")
                it.setNestedScrollView(false)
                it.setLoad(object : LoadingRecyclerView.OnLoadListener {
                    override fun onLoad(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
                        // Marked as loading before the request starts, so a second load call
                        // during the fetch leaves this block alone.
                        blockView.setIsLoading(true)
                        // All ids of a tab go in one request, for example ids a and b become
                        // "a,b". The response items are then emitted one Playlist at a time and
                        // moved to the main thread before the adapter is touched.
                        Youtube.getPlaylistById(playlistTab.second.joinToString(separator = ","))
                                .toFlowable()
                                .flatMapIterable(Function<PlaylistListResponse, List<Playlist>> { it.items })
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(Consumer<Playlist> {
                                    (adapter as? ContentAdapter)?.run {
                                        // Items are only added here; the list is refreshed once,
                                        // when the stream completes.
                                        addContent(it.toPlaylistContent() as Content)
                                    }
                                })
                                .doOnComplete(Action {
                                    // Once loaded, load never starts this block again.
                                    blockView.setIsLoaded(true)
                                    it.hideIndicator()
                                    adapter?.notifyDataSetChanged()
                                })
                                .subscribe(Consumer<Playlist> {}, Consumer<Throwable> { _ ->
                                    // A failed block is no longer loading, so the next load()
                                    // requests it again.
                                    blockView.setIsLoading(false)
                                    it.hideIndicator()
                                })
                    }
                })
            }
            // The margin is set after addView, because the layout params the cast relies on are
            // only present once the view is added.
            view!!.findViewById<LinearLayout>(R.id.linearLayoutRootFragmentPlaylist).addView(blockView)
            (blockView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 20.getPx().toInt(), 0, 0)
        }
    }

    override fun load() {
        super.load()

        // Start loading only the blocks that are neither loading nor loaded yet
        if (view!!.findViewById<LinearLayout>(R.id.linearLayoutRootFragmentPlaylist).childCount - 1 >= 0) {
            (0..(view!!.findViewById<LinearLayout>(R.id.linearLayoutRootFragmentPlaylist).childCount - 1)).forEach {
                // Children that are not a BlockView are skipped.
                val childView = view!!.findViewById<LinearLayout>(R.id.linearLayoutRootFragmentPlaylist).getChildAt(it)

                if (childView is BlockView) {
                    if (!childView.isLoading() &&
                            !childView.isLoaded()) {
                        childView.getListItem().load()
                    }
                }
            }
        }

        // The banner is loaded on every load call, whatever state the blocks are in.
        view!!.findViewById<BannerAdView>(R.id.bannerAdView).load()
    }

    override fun getLayoutId(): Int {
        // This layout must contain both the root linear layout and the banner view, because load
        // looks both up by id.
        return R.layout.fragment_online_playlist
    }
}
