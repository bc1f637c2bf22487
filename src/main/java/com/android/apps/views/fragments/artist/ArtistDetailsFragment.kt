/*
 * Builds an artist screen: a collapsing header with the artist's name and picture above two tabbed
 * lists, "Songs" and "Playlist", each filled from a YouTube search on the artist name. The channel
 * id, name and image come from the arguments bundle written by getInstance. Every view property
 * looks its view up again on each read. initialViewComponent sets up the pager, the header fade
 * and each list's adapter and load callback. load() then starts both callbacks, so it depends on
 * that setup having run first.
 */
package com.android.apps.views.fragments.artist

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration

import cyrivik.loadingrecyclerview.adapter.ContentAdapter

import com.android.apps.R
import com.android.apps.components.adapter.StreamContentAdapter
import com.android.apps.components.viewpager.adapter.ViewContentPagerAdapter
import com.android.apps.extensions.connectToViewPagerAdapter
import com.android.apps.extensions.toPlaylistContent
import com.android.apps.extensions.toVideoContent
import com.android.apps.utils.uiconfig.UIConfig
import com.android.apps.utils.youtube.Youtube
import com.android.apps.views.fragments.ChildFragment

import io.reactivex.android.schedulers.AndroidSchedulers

import android.support.constraint.ConstraintLayout
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import cyrivik.loadingrecyclerview.LoadingRecyclerView

import java.util.Calendar

import kotlin.math.abs

open class ArtistDetailsFragment : ChildFragment() {

    /**
     * Each read goes back to the arguments, so a missing bundle or key yields an empty string
     * rather than null.
     */
    private val mChannelId: String get() = arguments?.getString("channelId") ?: ""
    private val mArtistName: String get() = arguments?.getString("name") ?: ""
    private val mArtistThumbnailURI: String get() = arguments?.getString("image") ?: ""
    /**
     * These getters call requireView on every access, so they throw IllegalStateException whenever
     * the fragment has no view.
     */
    private val viewPagerFragmentArtistDetail: ViewPager get() = requireView().findViewById(R.id.viewPagerFragmentArtistDetail)
    private val tabLayoutFragmentArtistDetails: TabLayout get() = requireView().findViewById(R.id.tabLayoutFragmentArtistDetails)
    private val appbarLayoutFragmentArtistDetails: AppBarLayout get() = requireView().findViewById(R.id.appbarLayoutFragmentArtistDetails)
    private val textFragmentTitle: TextView get() = requireView().findViewById(R.id.textFragmentTitle)
    private val layoutConstrainWrapper: ConstraintLayout get() = requireView().findViewById(R.id.layoutConstrainWrapper)
    private val textArtistName: TextView get() = requireView().findViewById(R.id.textArtistName)
    private val imageArtist: SimpleDraweeView get() = requireView().findViewById(R.id.imageArtist)
    private val listItemsAllVideo: LoadingRecyclerView get() = requireView().findViewById(R.id.listItemsAllVideo)
    private val listItemsPlaylist: LoadingRecyclerView get() = requireView().findViewById(R.id.listItemsPlaylist)
    private val imageAppBanner: ImageView get() = requireView().findViewById(R.id.imageAppBanner)

    companion object {

        /**
         * The values are kept in the arguments, which the system hands back when it rebuilds the
         * fragment; without them they read as empty strings.
         */
        fun getInstance(channelId: String, name: String, image: String) = ArtistDetailsFragment().apply {
            // The keys must match the ones read by the getters above.
            arguments = Bundle().apply {
                putString("channelId", channelId)
                putString("name", name)
                putString("image", image)
            }
        }
    }

    override fun initialViewComponent() {
        super.initialViewComponent()
        val pagerAdapter = ViewContentPagerAdapter()
        pagerAdapter.setTitle("Songs", "Playlist")
        viewPagerFragmentArtistDetail.adapter = pagerAdapter
        // The adapter goes to the tab layout through the project extension, and then
        // setupWithViewPager links the tabs to the pager.
        viewPagerFragmentArtistDetail?.adapter?.also { tabLayoutFragmentArtistDetails.connectToViewPagerAdapter(it) }
        tabLayoutFragmentArtistDetails.setupWithViewPager(viewPagerFragmentArtistDetail)

        appbarLayoutFragmentArtistDetails.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                appBarLayout ?: return
                // verticalOffset runs from 0 when fully expanded to -totalScrollRange when fully
                // collapsed. With a range of 300 and an offset of -150 the fraction is 0.5, so the
                // title and the header wrapper are both drawn at half opacity.
                val collapsedFraction = abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
                textFragmentTitle?.alpha = collapsedFraction
                layoutConstrainWrapper?.alpha = 1 - collapsedFraction
            }
        })
        textFragmentTitle.text = mArtistName
        // The title starts hidden to match the expanded state until the first offset callback
        // arrives.
        textFragmentTitle.alpha = 0F

        textArtistName.text = mArtistName

        //Load image
        imageArtist.setImageURI(mArtistThumbnailURI)
        // The current date and time are moved to the year 2100, and that instant is used as the
        // expireDate for both cached searches below.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.set(Calendar.YEAR, 2100)
        val endTime = calendar.time

        listItemsAllVideo.setAdapter(StreamContentAdapter())
        listItemsAllVideo.addItemDecoration(DividerItemDecoration(listItemsAllVideo.context, DividerItemDecoration.VERTICAL))
        listItemsAllVideo.setIndicatorIcon("LineScalePulseOutIndicator")
        listItemsAllVideo.setIndicatorColor(ContextCompat.getColor(listItemsAllVideo.context, R.color.lipstick_three))
        // A fixed size and a cache of 50 item views are applied to the inner RecyclerView of the
        // loading list.
        listItemsAllVideo.recyclerView.setHasFixedSize(true)
        listItemsAllVideo.recyclerView.setItemViewCacheSize(50)
        // The list is captured once so the completion callback reuses this instance instead of
        // looking the view up again.
        val allVideoList = listItemsAllVideo
        // Search results without an id or videoId are dropped. Each remaining item is added on the
        // main thread, and only on completion is the indicator hidden and the adapter notified
        // once for the whole batch.
        listItemsAllVideo.setLoad { _, adapter ->
            Youtube.getSearchResult(mArtistName, withCache = true, expireDate = endTime)
                    .toFlowable()
                    .flatMapIterable { it.items.filter { it.id != null && it.id.videoId != null } }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { (adapter as? StreamContentAdapter)?.addContent(it.toVideoContent()) }
                    .doOnComplete {
                        allVideoList?.hideIndicator()
                        adapter?.notifyDataSetChanged()
                    }
                    .subscribe()
        }

        // The playlist tab follows the same setup, but it keeps every search item and converts
        // each one with toPlaylistContent(true).
        listItemsPlaylist.setAdapter(ContentAdapter())
        listItemsPlaylist.addItemDecoration(DividerItemDecoration(listItemsPlaylist.context, DividerItemDecoration.VERTICAL))
        listItemsPlaylist.setIndicatorIcon("LineScalePulseOutIndicator")
        listItemsPlaylist.setIndicatorColor(ContextCompat.getColor(listItemsPlaylist.context, R.color.lipstick_three))
        listItemsPlaylist.recyclerView.setHasFixedSize(true)
        listItemsPlaylist.recyclerView.setItemViewCacheSize(50)
        val playlistList = listItemsPlaylist
        // Unlike the video search, this result is already a stream, so no toFlowable conversion is
        // needed before flattening.
        listItemsPlaylist.setLoad { _, adapter ->
            Youtube.getSearchPlaylistResult(mArtistName, withCache = true, expireDate = endTime)
                    .flatMapIterable { it.items }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { (adapter as? ContentAdapter)?.addContent(it.toPlaylistContent(true)) }
                    .doOnComplete {
                        playlistList?.hideIndicator()
                        adapter?.notifyDataSetChanged()
                    }
                    .subscribe()
        }

        // The banner is filled with a solid color taken from UIConfig.getHeaderColor.
        imageAppBanner.setImageDrawable(ColorDrawable(UIConfig.getHeaderColor()))

    }

    /**
     * Both lists start loading together through the callbacks set in initialViewComponent.
     */
    override fun load() {
        listItemsAllVideo.load()
        listItemsPlaylist.load()
    }

    /**
     * getFragmentId and getLayoutId both return the same layout resource.
     */
    override fun getFragmentId(): Int = R.layout.fragment_artist_details

    override fun getLayoutId(): Int = R.layout.fragment_artist_details


}
