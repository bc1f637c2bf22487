package com.android.apps.components.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.apps.R
import com.android.apps.components.content.music.MusicContent
import com.android.apps.components.content.stream.StreamContent
import com.android.apps.components.content.video.VideoContent
import com.android.apps.realm.RealmUtils
import com.android.apps.utils.rx.Rx
import cyrivik.loadingrecyclerview.adapter.ContentAdapter
import cyrivik.loadingrecyclerview.content.ContentViewHolder

/**
 * Rows of stream contents. [isShowMenu] shows each row's more button, [isDetail] its subtitle;
 * a [viewType] other than [VIEW_TYPE_LIST] shows the rows as tiles (for grids); with
 * [setIsShowIndex] each row shows its rank.
 */
open class StreamContentAdapter(private val isShowMenu: Boolean = true,
                                private val isDetail: Boolean = true,
                                private val viewType: Int = VIEW_TYPE_LIST) : ContentAdapter() {
    private var mIsShowIndex = false

    fun setIsShowIndex(isShowIndex: Boolean) {
        mIsShowIndex = isShowIndex
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        if (this.viewType != VIEW_TYPE_LIST && viewType == R.layout.item_stream_content) {
            return ContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_stream_content_tile, parent, false))
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A device song or video row (its own click does nothing) plays the list from itself.
        listContent.getOrNull(position)?.takeIf { it is MusicContent || it is VideoContent }?.let { content ->
            holder.view.setOnClickListener {
                RealmUtils.getRealmPlaybackQueue().updateQueue(listContent)
                Rx.notify(R.id.rx_play_content, listContent.filterIsInstance<StreamContent>().indexOf(content))
            }
        }
        if (!isShowMenu) holder.findViewById<View>(R.id.imageButtonMore)?.visibility = View.GONE
        if (!isDetail) holder.findViewById<View>(R.id.textStreamContentSubTitle)?.visibility = View.GONE
        if (mIsShowIndex) holder.findViewById<TextView>(R.id.textItemPosition)?.apply {
            visibility = View.VISIBLE
            text = (position + 1).toString()
        }
    }

    companion object {
        const val VIEW_TYPE_LIST = 0
    }
}
