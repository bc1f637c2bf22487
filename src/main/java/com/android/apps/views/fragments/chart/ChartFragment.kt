/*
 * Lists the available charts in a two-column grid, reading them from a bundled asset and not from
 * the network. initialViewComponent sets up the list and registers a load callback. load triggers
 * that callback through the list. getChartsFromAssets parses the chart.json asset off the main
 * thread, maps each entry to a ChartContent, and adds the entries to the adapter on the main
 * thread. It then refreshes the list once and hides the loading indicator.
 */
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

import com.crashlytics.android.Crashlytics
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

import java.io.InputStreamReader

class ChartFragment : ChildFragment() {

    override fun getFragmentTitle() = getString(R.string.text_charts)

    override fun initialViewComponent() {
        super.initialViewComponent()

        view!!.findViewById<LoadingRecyclerView>(R.id.listItems).apply {
            setAdapter(ContentAdapter())

            // The indicator name is given as a string that the list library resolves.
            setIndicatorColor(ContextCompat.getColor(context, R.color.colorAccent))

            setIndicatorIcon("LineScalePulseOutIndicator")

            setLayoutManager(GridLayoutManager(context, 2))

            addItemDecoration(SpacingItemDecoration(10.getPx().toInt(), 10.getPx().toInt()))
            recyclerView.setPadding(0, 17.getPx().toInt(), 0, 17.getPx().toInt())

            // With clipToPadding off, grid items scroll through the top and bottom padding and are
            // not cut off at its edge.
            recyclerView.clipToPadding = false

            // The adapter given back is cast to ContentAdapter, the type set a few lines above.
            setLoad { _, adapter ->
                getChartsFromAssets(adapter as ContentAdapter)
            }

        }
    }

    override fun load() {
        // Starts loading through the list view. The charts themselves are read by the callback
        // registered in initialViewComponent.
        view!!.findViewById<LoadingRecyclerView>(R.id.listItems).load()
    }

    private fun getChartsFromAssets(adapter: ContentAdapter) {
        Observable.create(ObservableOnSubscribe<JSONObject> { emitter ->
            try {
                // Any failure while opening or parsing is logged and swallowed. A null context
                // also fails here, because the reader gets no stream. onComplete still runs
                // afterwards, so the list refreshes and the indicator hides even when no chart was
                // read.
                InputStreamReader(context?.assets?.open("chart.json"), "utf-8")
                        .use { inputStreamReader ->

                            val json = JSONObject(inputStreamReader.readText())

                            // If the "charts" array is missing, optJSONArray returns null and
                            // nothing is emitted.
                            json.optJSONArray("charts")
                                    ?.forEach {
                                        emitter.onNext(it as JSONObject)
                                    }
                        }
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
            }
            emitter.onComplete()

        }).map(Function<JSONObject, ChartContent> {
            // optString does not throw on a missing key, so an entry lacking "image" still becomes
            // a ChartContent.
            ChartContent(title = it.optString("title"), id = it.optString("id"), thumbnailUri = it.optString("image"))


        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(Consumer {

                    adapter.addContent(it)

                }).doOnComplete(Action {
                    // The list is redrawn only once, after every chart has been added.
                    adapter.notifyDataSetChanged()

                    view!!.findViewById<LoadingRecyclerView>(R.id.listItems).hideIndicator()
                }).subscribe()

    }
}
