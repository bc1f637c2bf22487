/*
 * Binds a track row of the stream list and handles its clicks. bindViewHolder fills the thumbnail,
 * title and subtitle and wires the more button to an action sheet for this item. onItemClick
 * queues the track only when drawing over other apps is allowed, then sends the rx_play_content
 * notification.
 */
package com.android.apps.components.content.track

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cyrivik.loadingrecyclerview.content.ContentViewHolder
import com.android.apps.R
import com.android.apps.components.content.stream.StreamContent
import com.android.apps.realm.RealmUtils
import com.android.apps.utils.permission.PermissionUtils
import com.android.apps.utils.rx.Rx
import com.android.apps.views.fragments.action.ActionBottomSheetFragment
import com.facebook.drawee.view.SimpleDraweeView

open class TrackContent(id: String, title: String, subTitle: String, thumbnail: String,
                        type: StreamContent.StreamContentType): StreamContent(id, title, subTitle, thumbnail, type) {

    override fun bindViewHolder(holder: ContentViewHolder?, position: Int) {
        super.bindViewHolder(holder, position)
        // A null holder skips all binding, and a blank thumbnail leaves the image view unchanged.
        holder?.let { viewHolder ->
            // set image
            thumbnail.takeIf { it.isNotBlank() }?.let {
                (viewHolder.findViewById<View>(R.id.imageStreamContent) as SimpleDraweeView?)?.setImageURI(it)
            }
            // set text title
            (viewHolder.findViewById<View>(com.app.mp3.music.player4.R.id.textStreamContentTitle) as TextView?)?.text = title
            // set text sub title
            (viewHolder.findViewById<View>(R.id.textStreamContentSubTitle) as TextView?)?.text = subTitle
            // set click more
            (viewHolder.findViewById<View>(R.id.imageButtonMore) as ImageView?)?.setOnClickListener {
                ActionBottomSheetFragment.show(this@TrackContent)
            }
        }
    }

    override fun onItemClick(view: View?) {
        // The view must be non-null because its context is taken with !!. The notification below
        // is sent whether or not the track was queued.
        when(PermissionUtils.canDrawOverApps(view?.context!!)) {
            true -> RealmUtils.getRealmPlaybackQueue().addTo(this, 0)
            else -> {}
        }
        // notify play content clicked
        Rx.notify(R.id.rx_play_content, -2)
    }

    override fun getViewLayout(): Int = R.layout.item_stream_content
    /**
     * The view type is the layout id, so every item using this layout shares one view type.
     */
    override fun getViewType(): Int = R.layout.item_stream_content
}
