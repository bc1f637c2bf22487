/*
 * Shows a ranked list of trending YouTube videos for the device's location in a loading list.
 * initialViewComponent sets up the adapter, divider, indicator colour and the load callback. load
 * runs that callback only while isLoaded is false, so returning to the tab does not fetch again.
 */
package com.android.apps.views.fragments.online.topfifty

import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import com.android.apps.R
import com.android.apps.components.adapter.StreamContentAdapter
import com.android.apps.extensions.toVideoContent
import com.android.apps.utils.location.DeviceLocation
import com.android.apps.utils.youtube.Youtube
import com.android.apps.views.fragments.BaseFragment
import cyrivik.loadingrecyclerview.LoadingRecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * "Top 50": the most popular music videos in the device's country, ranked.
 */
class TopFiftyFragment : BaseFragment() {
    /**
     * Set as soon as the load callback starts rather than when it finishes, and nothing resets it,
     * so load starts at most one fetch per fragment instance.
     */
    private var isLoaded = false

    override fun getLayoutId(): Int = R.layout.layout_child_list

    override fun getFragmentTitle(): String = context?.getString(R.string.text_top_fifty) ?: "Top 50"

    override fun initialViewComponent() {
        requireView().findViewById<LoadingRecyclerView>(R.id.listItems).apply {
            // Showing the index numbers each row, which gives the ranking.
            setAdapter(StreamContentAdapter().apply { setIsShowIndex(true) })
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            setIndicatorColor(ContextCompat.getColor(context, R.color.colorAccent))
            setLoad { _, adapter ->
                isLoaded = true
                // Each video is added to the adapter on the stream's own thread as it arrives,
                // because doOnNext comes before observeOn. Only the completion step runs on the
                // main thread, where the indicator is hidden and the list is redrawn once after
                // the last item.
                Youtube.getTrendingVideoByCountry(DeviceLocation.get())
                        .toFlowable()
                        .flatMapIterable { it.items }
                        .doOnNext { (adapter as StreamContentAdapter).addContent(it.toVideoContent()) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete {
                            hideIndicator()
                            adapter.notifyDataSetChanged()
                        }
                        .subscribe()
            }
        }
    }

    override fun load() {
        if (!isLoaded) requireView().findViewById<LoadingRecyclerView>(R.id.listItems).load()
    }
}
