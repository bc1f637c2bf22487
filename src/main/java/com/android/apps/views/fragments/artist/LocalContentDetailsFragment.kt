/*
 * Shows one artist's tracks read from the device, in a screen with a collapsing header.
 * getInstance stores the artist id and name, initialViewComponent uses them to fill the title
 * texts and to set up the list, and load() then starts the list's loading. While the app bar
 * scrolls, the small title fades in as the header content fades out.
 */
package com.android.apps.views.fragments.artist

import android.graphics.drawable.ColorDrawable
import android.support.constraint.ConstraintLayout
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView

import cyrivik.loadingrecyclerview.LoadingRecyclerView
import cyrivik.loadingrecyclerview.adapter.ContentAdapter

import com.android.apps.R
import com.android.apps.components.adapter.StreamContentAdapter
import com.android.apps.components.content.music.MusicContent
import com.android.apps.utils.devicemusic.DeviceMusicUtils
import com.android.apps.utils.uiconfig.UIConfig
import com.android.apps.views.fragments.ChildFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Function

import kotlin.math.abs

class LocalContentDetailsFragment : ChildFragment() {
    /**
     * Set only in getInstance, and read when the view is built and when the list loads.
     */
    private var mArtistName: String = ""
    private var mArtistId: String = ""

    override fun initialViewComponent() {
        super.initialViewComponent()

        // Fade the title in and the header content out as the app bar collapses
        view.findViewById<AppBarLayout>(R.id.appbarLayoutFragmentLocalArtistDetails).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (appBarLayout != null) {
                    var offset = verticalOffset.toFloat()
                    val total: Float = appBarLayout.totalScrollRange.toFloat()
                    // verticalOffset runs from 0 (expanded) down to minus totalScrollRange, so
                    // this gives a fraction from 0 to 1; for example, -150 of 300 gives 0.5, so
                    // the title and the header content are both at half alpha.
                    offset = abs(offset / total)

                    view.findViewById<TextView>(R.id.textFragmentTitle)?.alpha = offset
                    view.findViewById<ConstraintLayout>(R.id.layoutConstrainWrapper)?.alpha = (1f - offset)
                }
            }
        })

        view.findViewById<TextView>(R.id.textFragmentTitle).text = mArtistName
        // Starts hidden, which matches the expanded bar where the offset is 0.
        view.findViewById<TextView>(R.id.textFragmentTitle).alpha = 0f
        view.findViewById<TextView>(R.id.textArtistName).text = mArtistName

        view.findViewById<LoadingRecyclerView>(R.id.listItems).run {
            setAdapter(StreamContentAdapter())
            setIndicatorIcon("LineScalePulseOutIndicator")
            setIndicatorColor(ContextCompat.getColor(context, R.color.colorAccent))
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            setLoad(object : LoadingRecyclerView.OnLoadListener {
                override fun onLoad(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
                    // The load reads the device's music for mArtistId. The cast below relies on
                    // the adapter set above being a ContentAdapter.
                    DeviceMusicUtils.instance().fetchMusicDataFromDevice(context.contentResolver, mArtistId)
                            .flatMapIterable(Function { list: List<MusicContent> -> list })
                            .doOnNext { (adapter as ContentAdapter).addContent(it) }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(Action {
                                // These run on the main thread because of observeOn. The items
                                // were added earlier, on the thread the source emits on, so the
                                // one notify after completion redraws them all at once.
                                hideIndicator()
                                adapter.notifyDataSetChanged()
                            })
                            .subscribe()
                }
            })
        }

        view.findViewById<ImageView>(R.id.imageAppBanner)
                .setImageDrawable(ColorDrawable(UIConfig.getHeaderColor()))
    }

    /**
     * This reads the view, so it must run after initialViewComponent, which also sets the load
     * listener.
     */
    override fun load() {
        view.findViewById<LoadingRecyclerView>(R.id.listItems).load()
    }

    override fun getLayoutId(): Int = R.layout.fragment_local_artist_details

    companion object {
        /**
         * The id selects which music the device query returns, and the name fills both the title
         * and the artist name text.
         */
        fun getInstance(id: String, name: String): LocalContentDetailsFragment {
            val fragment = LocalContentDetailsFragment()
            fragment.mArtistId = id
            fragment.mArtistName = name
            return fragment
        }
    }
}
