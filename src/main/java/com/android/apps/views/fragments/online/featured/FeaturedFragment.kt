/*
 * Builds a featured screen with three sections: a carousel filled from one playlist, a two-column
 * grid of top hits and a vertical list of newer videos with an optional ad at its head.
 * initialVariable replaces the playlist IDs and carousel size with values from UIConfig.
 * initialViewComponent wires the carousel click and gives each BlockView list an OnLoadListener.
 * load starts each section's fetch only when that section is neither loading nor loaded. Every
 * fetch flattens the response's items, adds them to a list or adapter as they arrive, then on the
 * main thread marks the section done, hides its indicator and redraws. Because the instance is
 * retained, the carousel list and top-hit adapter keep their items when the view is rebuilt.
 */
package com.android.apps.views.fragments.online.featured

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import cyrivik.loadingrecyclerview.LoadingRecyclerView
import cyrivik.loadingrecyclerview.decoration.SpacingItemDecoration
import cyrivik.loadingrecyclerview.layoutmanager.GridAutoFitLayoutManager
import com.android.apps.R
import com.android.apps.components.adapter.StreamContentAdapter
import com.android.apps.components.content.ad.AdHorizontalContent
import com.android.apps.components.content.stream.StreamContent
import com.android.apps.components.content.youtube.YoutubeContent
import com.android.apps.extensions.getPx
import com.android.apps.extensions.toVideoContent
import com.android.apps.utils.fragmentmanager.FragmentUtils
import com.android.apps.utils.location.DeviceLocation
import com.android.apps.utils.uiconfig.UIConfig
import com.android.apps.utils.youtube.Youtube
import com.android.apps.views.fragments.BaseFragment
import com.android.apps.views.fragments.playlist.PlaylistDetailsFragment
import com.facebook.drawee.view.SimpleDraweeView
import com.google.api.services.youtube.model.PlaylistItem
import com.google.api.services.youtube.model.PlaylistItemListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.android.apps.components.ads.BannerAdView
import com.android.apps.components.block.BlockView
import com.synnapps.carouselview.CarouselView
import com.wang.avi.AVLoadingIndicatorView

class FeaturedFragment : BaseFragment() {
    companion object {
        /**
         * These IDs are defaults only: initialVariable overwrites all four, and since they live in
         * the companion object the new values are shared by every instance of the fragment.
         */
        private var TOP_HIT_PLAYLIST = "PLw-VjHDlEOgvtnnnqWlTqByAtC7tXBg6D"
        private var FRESHLY_NEW_PLAYLIST = "PLFgquLnL59alW3xmYiWRaoz0oM3H17Lth"

        private var FEATURE_PLAYLIST = "PLFgquLnL59ak5gmnz28ZiMd59ryeTPXjT"
        /**
         * Passed as maxResult, so it caps how many videos the carousel requests.
         */
        private var FEATURE_ITEM_COUNT: Int = 5
    }

    /**
     * Set before the carousel fetch starts, so a second load call made while it runs does not
     * start another fetch.
     */
    private var isLoadingFeature: Boolean = false
    /**
     * Indexes here match carousel positions: both the click listener and the page view listener
     * read mListFeaturedItems[position].
     */
    private val mListFeaturedItems = mutableListOf<StreamContent>()
    /**
     * Held as a field rather than made in setupListItem, so the retained instance carries its
     * loaded items into a rebuilt view.
     */
    private val mTopHitAdapter = StreamContentAdapter(isShowMenu = false, viewType = 4)
    /**
     * These getters look the view up on every access instead of caching it, so they always hit the
     * current view; requireView throws if there is none.
     */
    private val viewCarouselView: CarouselView get() = requireView().findViewById(R.id.viewCarouselView)
    private val indicatorCarousel: AVLoadingIndicatorView get() = requireView().findViewById(R.id.indicatorCarousel)
    private val blockTopHit: BlockView get() = requireView().findViewById(R.id.blockTopHit)
    private val blockFreshlyNew: BlockView get() = requireView().findViewById(R.id.blockFreshlyNew)
    private val bannerAdView: BannerAdView get() = requireView().findViewById(R.id.bannerAdView)

    /**
     * Falls back to the literal "Featured" when the fragment has no context.
     */
    override fun getFragmentTitle(): String = context?.getString(R.string.text_featured) ?: "Featured"
    override fun getLayoutId(): Int = R.layout.fragment_online_featured

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and so its fields, across configuration changes.
        retainInstance = true
    }

    override fun initialize() {
        initialVariable()
        initialViewComponent()
    }

    override fun initialVariable() {
        super.initialVariable()

        // Runs on every initialize, so the config values win over the companion defaults before
        // any fetch reads them.
        TOP_HIT_PLAYLIST = UIConfig.getTopHitPlaylistId()

        FRESHLY_NEW_PLAYLIST = UIConfig.getFreshlyNewPlaylistId()

        FEATURE_PLAYLIST = UIConfig.getFeaturePlaylistId()

        FEATURE_ITEM_COUNT = UIConfig.getFeatureItemCount()
    }

    override fun initialViewComponent() {
        super.initialViewComponent()

        // Setup featured music
        viewCarouselView.setImageClickListener { position ->
            mListFeaturedItems[position].onItemClick(this@FeaturedFragment.viewCarouselView)
        }

        // Setup top hit music
        blockTopHit.apply {
            setupListItem { listItems ->
                listItems.apply {
                    // Left padding is 10.getPx() and right padding is 15.getPx(), so the grid is inset
                    // unevenly on its two sides.
                    val itemPadding = 10.getPx().toInt()
                    setAdapter(mTopHitAdapter)
                    // A retained instance brings its loaded items to the new block's list.
                    if (mTopHitAdapter.itemCount > 0) blockTopHit.setIsLoaded(true)
                    setLayoutManager(GridAutoFitLayoutManager(this@FeaturedFragment.context, 2))
                    setPadding(itemPadding, 0, 15.getPx().toInt(), 0)
                    addItemDecoration(SpacingItemDecoration(10.getPx().toInt(), 0))
                    setIndicatorColor(ContextCompat.getColor(this@FeaturedFragment.context!!, R.color.colorAccent))
                    recyclerView.setHasFixedSize(true)
                    recyclerView.setItemViewCacheSize(50)
                    setIndicatorIcon("LineScalePulseOutIndicator")
                    setNestedScrollView(false)

                    // adapter is the list's own adapter. The cast means items are dropped if it is
                    // not a StreamContentAdapter. Items are added in doOnNext before observeOn, so
                    // they are added on the thread the source emits on; only the completion step
                    // runs on the main thread.
                    setLoad(object : LoadingRecyclerView.OnLoadListener {
                        override fun onLoad(view: RecyclerView?, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?) {
                            blockTopHit.setIsLoading(true)
                            Youtube.getVideoByPlaylistId(TOP_HIT_PLAYLIST, isAllowCache = true).toFlowable()
                                .flatMapIterable(Function<PlaylistItemListResponse, List<PlaylistItem>> { it.items })
                                .doOnNext(Consumer<PlaylistItem> {
                                    (adapter as? StreamContentAdapter)?.addContent(it.toVideoContent(true))
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(Action {
                                    // Only after every item is added is the block marked loaded
                                    // and the whole adapter redrawn at once.
                                    blockTopHit?.setIsLoaded(true)
                                    hideIndicator()
                                    adapter?.notifyDataSetChanged()
                                })
                                .subscribe()
                        }
                    })
                }
            }

            // Opens the playlist details with the first loaded item's thumbnail as cover, or ""
            // when nothing has loaded yet. Position 0 is cast to YoutubeContent, which holds
            // because this adapter only receives toVideoContent results.
            registerOnActionButtonClick {
                FragmentUtils.push(
                    PlaylistDetailsFragment.getInstance(
                        TOP_HIT_PLAYLIST,
                        "Hit Singles",
                        if (mTopHitAdapter.itemCount > 0) (mTopHitAdapter.getContent(0) as YoutubeContent).thumbnail else "",
                        isAllowCollectPlaylist = false
                    ), true
                )
            }
        }

        // Setup freshly new music
        blockFreshlyNew.apply {
            setupListItem { listItems ->
                listItems.apply {
                    recyclerView.setHasFixedSize(true)
                    recyclerView.setItemViewCacheSize(50)
                    // Unlike the top-hit list, this gets a new adapter on each setup, so its items
                    // are not kept when the view is rebuilt.
                    setAdapter(StreamContentAdapter())
                    addItemDecoration(DividerItemDecoration(this@FeaturedFragment.context, DividerItemDecoration.VERTICAL))
                    setIndicatorColor(ContextCompat.getColor(this@FeaturedFragment.context!!, R.color.colorAccent))
                    setIndicatorIcon("LineScalePulseOutIndicator")
                    setNestedScrollView(false)

                    setLoad(object : LoadingRecyclerView.OnLoadListener {
                        override fun onLoad(view: RecyclerView?, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?) {
                            blockFreshlyNew.setIsLoading(true)
                            // The internal ad heads the list where the config has one for the
                            // device's country (or a default one).
                            val (packageId, thumbnail, text) = UIConfig.getInternalAdData(DeviceLocation.get())
                            // A blank packageId means no ad. When there is one, it is added before
                            // the fetch starts, so it stays ahead of every video.
                            if (packageId.isNotBlank()) (adapter as? StreamContentAdapter)?.addContent(AdHorizontalContent(thumbnail, text, packageId))
                            Youtube.getVideoByPlaylistId(FRESHLY_NEW_PLAYLIST, isAllowCache = true).toFlowable()
                                .flatMapIterable(Function<PlaylistItemListResponse, List<PlaylistItem>> { it.items })
                                .doOnNext(Consumer<PlaylistItem> {
                                    (adapter as? StreamContentAdapter)?.addContent(
                                        it.toVideoContent()
                                    )
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(Action {
                                    blockFreshlyNew?.setIsLoaded(true)
                                    hideIndicator()
                                    adapter?.notifyDataSetChanged()
                                })
                                .subscribe()
                        }
                    })
                }
            }
        }
    }

    private fun loadFeaturedVideo() {
        // Runs only when the carousel is empty and no fetch is in progress. Once items exist,
        // later load calls skip it entirely.
        if (mListFeaturedItems.size <= 0 && !isLoadingFeature) {
            isLoadingFeature = true
            Youtube.getVideoByPlaylistId(FEATURE_PLAYLIST, isAllowCache = true, maxResult = FEATURE_ITEM_COUNT.toLong()).toFlowable()
                .flatMapIterable(Function<PlaylistItemListResponse, List<PlaylistItem>> { it.items })
                .map(Function<PlaylistItem, YoutubeContent> { it.toVideoContent() })
                .doOnNext(Consumer<YoutubeContent> {
                    // Items are appended off the main thread, and the carousel reads them only
                    // after completion.
                    mListFeaturedItems.add(it)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(Action {
                    if (mListFeaturedItems.size > 0) {
                        // Each page inflates the carousel item layout and treats its first child
                        // as the image view. The layout must keep the SimpleDraweeView at index 0.
                        viewCarouselView?.setViewListener { position ->
                            val customView =
                                layoutInflater.inflate(R.layout.item_featured_carousel, null) as ViewGroup
                            val imgCarousel =
                                customView.getChildAt(0) as SimpleDraweeView
                            imgCarousel.setImageURI(mListFeaturedItems[position].thumbnail)
                            customView
                        }
                        // The playlist may hold fewer videos than requested
                        viewCarouselView?.pageCount = mListFeaturedItems.size
                    } else
                        viewCarouselView?.visibility = View.GONE

                    // The indicator hides in both branches, whether or not any item arrived.
                    indicatorCarousel?.smoothToHide()
                })
                .subscribe()

        }
    }

    /**
     * Safe to call repeatedly: each section checks its own loading or loaded state. For example,
     * with the carousel filled and blockTopHit.isLoaded true, only the freshly-new list would
     * start a fetch.
     */
    override fun load() {
        super.load()

        //Load featured video
        loadFeaturedVideo()


        //Load top hit video
        if (!blockTopHit.isLoading && !blockTopHit.isLoaded)
            // A rebuilt view whose block was marked loaded because mTopHitAdapter already held
            // items skips this fetch.
            blockTopHit.listItem.load()


        //Load freshly new video
        if (!blockFreshlyNew.isLoading && !blockFreshlyNew.isLoaded)
            blockFreshlyNew.listItem.load()

        //Load ads
        bannerAdView.load()
    }
}
