/*
 * Shows the songs stored on the device in a pull-to-refresh list. Setting up the view registers a
 * load listener on the LoadingRecyclerView and calls load(). The listener empties the adapter,
 * reads the device's music through DeviceMusicUtils as an Rx stream and adds each item to the
 * adapter. A swipe gesture reaches onRefresh, which calls load() again on the same list.
 */
package com.android.apps.views.fragments.local.songs

import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView
import cyrivik.loadingrecyclerview.LoadingRecyclerView
import cyrivik.loadingrecyclerview.adapter.ContentAdapter
import cyrivik.loadingrecyclerview.content.Content
import com.android.apps.R
import com.android.apps.components.adapter.StreamContentAdapter
import com.android.apps.utils.devicemusic.DeviceMusicUtils
import com.android.apps.views.fragments.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers

class DeviceSongsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_device_content
    }

    override fun initialViewComponent() {

        val swipeRefreshLayout = view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setOnRefreshListener(this)

        val mRecyclerView: LoadingRecyclerView = view!!.findViewById(R.id.listItems)
        mRecyclerView.setAdapter(StreamContentAdapter())
        mRecyclerView.setIndicatorColor(ContextCompat.getColor(mRecyclerView.getContext(), R.color.colorAccent))
        mRecyclerView.setIndicatorIcon("LineScalePulseOutIndicator")
        mRecyclerView.addItemDecoration(DividerItemDecoration(mRecyclerView.context, DividerItemDecoration.VERTICAL))
        // Each run of this listener rebuilds the whole list, so a refresh replaces earlier items
        // instead of appending to them.
        mRecyclerView.setLoad(object : LoadingRecyclerView.OnLoadListener {
            override fun onLoad(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
                if (adapter is StreamContentAdapter)
                    adapter.clear()
                // Emit each song from the device one by one, then hide the indicator once done
                DeviceMusicUtils.instance().fetchMusicDataFromDevice(mRecyclerView.context!!.contentResolver)
                        .flatMapIterable { it }
                        .doOnNext { (adapter as? ContentAdapter)?.addContent(it as Content) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete {
                            mRecyclerView.hideIndicator()
                            // The adapter is notified only once, after the last song, so all rows
                            // appear together.
                            adapter.notifyDataSetChanged()
                        }
                        .subscribe()
            }
        })
        mRecyclerView.load()
    }

    override fun getFragmentTitle(): String {
        // Falls back to a fixed title when the fragment has no context.
        return context?.getString(R.string.text_songs) ?: "Songs"
    }

    override fun onRefresh() {
        val mRecyclerView: LoadingRecyclerView = view!!.findViewById(R.id.listItems)
        mRecyclerView.load()
        val swipeRefreshLayout = view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // The swipe spinner is stopped as soon as load() returns, while the list's own indicator
        // is hidden only in doOnComplete.
        swipeRefreshLayout.isRefreshing = false
    }
}
