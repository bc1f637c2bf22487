/*
 * Shows one chart as a card whose image is a drawable found by name when the row is bound. Tapping
 * it opens the chart's details and passes the same name along.
 */
package com.android.apps.components.content.chart

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.apps.R
import com.android.apps.extensions.getResourceIdentifier
import com.android.apps.utils.fragmentmanager.FragmentUtils
import com.android.apps.views.fragments.chart.ChartDetailFragment
import cyrivik.loadingrecyclerview.content.Content
import cyrivik.loadingrecyclerview.content.ContentViewHolder

/**
 * A chart card; its image is a bundled drawable named by [thumbnailUri]. A click opens the chart.
 */
class ChartContent(val title: String, val id: String, val thumbnailUri: String) : Content() {

    override fun bindViewHolder(holder: ContentViewHolder?, position: Int) {
        super.bindViewHolder(holder, position)
        val image = holder?.findViewById<ImageView>(R.id.imageChart)
        // When no drawable has that name, the lookup gives null and the image keeps whatever the
        // recycled view showed before.
        image?.let { thumbnailUri.getResourceIdentifier(it.context, "drawable")?.let { id -> it.setImageResource(id) } }
        holder?.findViewById<TextView>(R.id.textChartTitle)?.text = title
    }

    override fun onItemClick(view: View?) {
        // Here id is the chart's own property, not the drawable id from the bind step.
        FragmentUtils.push(ChartDetailFragment.getInstance(id, title, thumbnailUri), true)
    }

    override fun getViewLayout(): Int = R.layout.item_chart

    override fun getViewType(): Int = R.layout.item_chart
}
