/*
 * Builds the online playlist screen as a vertical stack of horizontal lists, one block per section
 * returned by SoundCloudStorage.listPlaylistSection(). initialViewComponent creates and attaches
 * each BlockView with an OnLoadListener but adds no items. load() later walks the root layout's
 * children and starts each block's listener. The isLoading and isLoaded flags on every BlockView
 * are the shared state that stops a block from being filled twice. load() only finds blocks once
 * initialViewComponent has added them to the root layout.
 */
package com.android.apps.views.fragments.soundcloud.playlist

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.LinearLayout
import cyrivik.loadingrecyclerview.LoadingRecyclerView
import cyrivik.loadingrecyclerview.adapter.ContentAdapter
import com.android.apps.R
import com.android.apps.components.block.BlockView
import com.android.apps.components.content.playlist.BlockPlaylistContent
import com.android.apps.components.content.stream.StreamContent
import com.android.apps.extensions.getLargeThumbnail
import com.android.apps.extensions.getPx
import com.android.apps.utils.soundcloud.SoundCloudStorage
import com.android.apps.utils.uiconfig.UIConfig
import com.android.apps.views.fragments.BaseFragment
import com.wrapper.soundcloud.library.model.SelectionItem

class PlaylistFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_online_playlist
    }

    override fun getFragmentTitle(): String {
        return context?.getString(R.string.text_playlist) ?: "Playlist"
    }

    override fun initialViewComponent() {
        val listPlaylistSection: List<SelectionItem> = SoundCloudStorage.listPlaylistSection()
        for (item in listPlaylistSection) {
            // One BlockView is created per section. The loop variable item is captured by the load
            // listener below, so each block fills from its own section.
            val blockView = BlockView(context!!)
            blockView.setBlockTitleText(item.title)
            blockView.blockTitleColor = UIConfig.getPrimaryTextColor()
            blockView.isDividerVisible = false
            blockView.setupListItem { listItems ->
                listItems.setAdapter(ContentAdapter())
                val recyclerView: RecyclerView = listItems.recyclerView
                recyclerView.setPadding(20.getPx().toInt(), 0, 20.getPx().toInt(), 0)
                // With clipToPadding off, items scroll through the 20-unit side padding instead of
                // being cut at its edge.
                recyclerView.clipToPadding = false
                listItems.setLayoutManager(LinearLayoutManager(blockView.context, LinearLayoutManager.HORIZONTAL, false))
                listItems.setIndicatorColor(UIConfig.getPrimaryTextColor())
                listItems.setIndicatorIcon("LineScalePulseOutIndicator")
                listItems.setNestedScrollView(false)
                // The listener fills the adapter synchronously from section data already in
                // memory. If item.playlists is null, the !! throws inside onLoad.
                listItems.setLoad(object : LoadingRecyclerView.OnLoadListener {
                    override fun onLoad(recycler: RecyclerView, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
                        blockView.setIsLoading(true)
                        for (playlist in item.playlists!!) {
                            (adapter as? ContentAdapter)?.addContent(
                                    BlockPlaylistContent(playlist.id.toString(),
                                            playlist.title,
                                            playlist.getLargeThumbnail(),
                                            StreamContent.StreamContentType.SOUNDCLOUD))
                        }
                        listItems.hideIndicator()
                        // A single refresh runs after all additions rather than one per playlist.
                        adapter.notifyDataSetChanged()
                        blockView.setIsLoading(false)
                        // Once set, this flag makes load() skip the block from then on.
                        blockView.setIsLoaded(true)
                    }
                })
            }
            requireView().findViewById<LinearLayout>(R.id.linearLayoutRootFragmentPlaylist).addView(blockView)
            // layoutParams is only set after addView. The cast relies on the parent LinearLayout
            // supplying margin-capable params.
            val layoutParams: ViewGroup.MarginLayoutParams = blockView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 20.getPx().toInt(), 0, 0)
        }
    }

    override fun load() {
        // With zero children the range 0..-1 is empty, so nothing runs. Children that are not
        // BlockView are ignored.
        for (i in 0..(requireView().findViewById<LinearLayout>(R.id.linearLayoutRootFragmentPlaylist).childCount - 1)) {
            val child = requireView().findViewById<LinearLayout>(R.id.linearLayoutRootFragmentPlaylist).getChildAt(i)
            if (child is BlockView) {
                val blockView: BlockView = child
                // A block already loading or already loaded is skipped, so repeated load() calls
                // do not re-add items.
                if (!blockView.isLoading && !blockView.isLoaded) blockView.listItem.load()
            }
        }
    }
}
