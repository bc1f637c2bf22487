package com.android.apps.views.fragments.chart

import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager

import cyrivik.loadingrecyclerview.LoadingRecyclerView
import cyrivik.loadingrecyclerview.adapter.ContentAdapter
import cyrivik.loadingrecyclerview.decoration.SpacingItemDecoration

import com.android.apps.R
import com.android.apps.components.content.chart.ChartContent
import com.android.apps.extensions.forEach
import com.android.apps.extensions.getPx
import com.android.apps.views.fragments.ChildFragment

import org.json.JSONObject

import java.io.InputStreamReader

/**
 * Lists charts read from the bundled chart.json asset in a two-column grid.
 */
class ChartFragment : ChildFragment() {

    override fun getFragmentTitle() = getString(R.string.text_charts)

    override fun initialViewComponent() {
        super.initialViewComponent()

        view!!.findViewById<LoadingRecyclerView>(R.id.listItems).apply {
            setAdapter(ContentAdapter())

            setIndicatorColor(ContextCompat.getColor(context, R.color.colorAccent))

            setIndicatorIcon("LineScalePulseOutIndicator")

            setLayoutManager(GridLayoutManager(context, 2))

            addItemDecoration(SpacingItemDecoration(10.getPx().toInt(), 10.getPx().toInt()))
            recyclerView.setPadding(0, 17.getPx().toInt(), 0, 17.getPx().toInt())

            // Turning clipping off lets items scroll through the top and bottom padding instead of
            // being cut at it.
            recyclerView.clipToPadding = false

            setLoad { _, adapter ->
                getChartsFromAssets(adapter as ContentAdapter)
            }

        }
    }

    override fun load() {
        view!!.findViewById<LoadingRecyclerView>(R.id.listItems).load()
    }

    private fun getChartsFromAssets(adapter: ContentAdapter) {
        io.b.j_2.a(io.b.l<JSONObject> { emitter ->
            try {
                // Without a context the reader gets null and throws. The catch handles it, and the
                // list stays empty.
                InputStreamReader(context?.assets?.open("chart.json"), "utf-8")
                        .use { inputStreamReader ->

                            val json = JSONObject(inputStreamReader.readText())

                            json.optJSONArray("charts")
                                    ?.forEach {
                                        // Each array element must be a JSONObject. A different
                                        // element throws, and the remaining elements are skipped.
                                        emitter.a(it as JSONObject)
                                    }
                        }
            } catch (e: Exception) {
                com.crashlytics.android.a_2.a(e)
                e.printStackTrace()
            }
            // Reached after success and after failure alike, because the catch does not rethrow.
            emitter.B_()

        }).b(io.b.d.e_2 {
            // Missing keys do not throw, because optString supplies a default.
            ChartContent(title = it.optString("title"), id = it.optString("id"), thumbnailUri = it.optString("image"))


        }).b(io.b.h.a_2.a())
                .a(io.b.d.d_2 {

                    adapter.addContent(it)

                }).a(io.b.a.b.a_2.a()).a(io.b.d.a_2 {
                    adapter.notifyDataSetChanged()

                    view!!.findViewById<LoadingRecyclerView>(R.id.listItems).hideIndicator()
                }).b()

    }
}
