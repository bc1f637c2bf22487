package com.android.apps.components.adapter.realm

import android.widget.TextView
import com.android.apps.R
import com.android.apps.realm.model.RealmStreamContent
import com.facebook.drawee.view.SimpleDraweeView
import cyrivik.loadingrecyclerview.content.ContentViewHolder
import io.realm.RealmList

/**
 * Rows of a playlist's items in item_stream_content (or the given layout with the same ids); at
 * most maxResultDisplay rows, all of them with -1.
 */
open class RealmListContentAdapter(items: RealmList<RealmStreamContent>, private val layoutResId: Int,
                                   private val maxResultDisplay: Int) :
    RealmListAdapter<RealmList<RealmStreamContent>>(items) {

    init {
        // Realm reports each change to the list to onChange, which updates the rows.
        items.addChangeListener(this)
    }

    override fun getLayoutResource(): Int = layoutResId

    override fun getItemCount(): Int =
        if (maxResultDisplay == -1) super.getItemCount() else minOf(super.getItemCount(), maxResultDisplay)

    override fun onBindView(holder: ContentViewHolder, position: Int) {
        val item = items[position]
        item.thumbnailURI.takeIf { it.isNotBlank() }?.let {
            holder.findViewById<SimpleDraweeView>(R.id.imageStreamContent)?.setImageURI(it)
        }
        holder.findViewById<TextView>(R.id.textStreamContentTitle)?.text = item.title
        holder.findViewById<TextView>(R.id.textStreamContentSubTitle)?.text = item.subTitle
    }
}
