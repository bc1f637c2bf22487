/*
 * Shows two lists of SoundCloud tracks: a two-column grid built from the tracks of
 * SoundCloudStorage.chartTopAllMusicSystemPlaylist, and a vertical list with dividers built from
 * chartTrendingAllMusicSystemPlaylist. initialViewComponent configures each BlockView's list and
 * installs a load listener. That listener joins the playlist's track ids, fetches the tracks on an
 * IO thread and adds the converted items to the adapter on the main thread. load() starts a
 * block's fetch only while that block is neither loading nor loaded, which relies on the flags the
 * listeners set. Both fetch subscriptions live in one CompositeDisposable, which onDestroyView
 * clears.
 */
package com.android.apps.views.fragments.soundcloud.featured

import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView
import android.view.View
import cyrivik.loadingrecyclerview.LoadingRecyclerView
import cyrivik.loadingrecyclerview.decoration.SpacingItemDecoration
import cyrivik.loadingrecyclerview.layoutmanager.GridAutoFitLayoutManager
import com.android.apps.R
import com.android.apps.components.adapter.StreamContentAdapter
import com.android.apps.components.block.BlockView
import com.android.apps.components.content.stream.StreamContent
import com.android.apps.extensions.getPx
import com.android.apps.extensions.toHorizontalTrackContent
import com.android.apps.extensions.toTrackContent
import com.android.apps.utils.fragmentmanager.FragmentUtils
import com.android.apps.utils.soundcloud.SoundCloudStorage
import com.android.apps.views.fragments.BaseFragment
import com.android.apps.views.fragments.playlist.PlaylistDetailsFragment
import com.crashlytics.android.Crashlytics
import com.synnapps.carouselview.CarouselView
import com.wrapper.soundcloud.library.SoundCloud
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FeaturedFragment : BaseFragment() {

    /**
     * Kept as a field so the top-hit callbacks can use it directly; the second block instead
     * reaches its adapter through the listener's adapter argument.
     */
    private val mTopHitAdapter: StreamContentAdapter = StreamContentAdapter(isDetail = false, viewType = 4)

    /**
     * clear() disposes the current subscriptions but leaves the container usable, so a recreated
     * view can add new fetches to it.
     */
    private val mDisposables = CompositeDisposable()

    override fun getFragmentTitle(): String {
        // Falls back to the literal when the fragment has no context, for example before it is
        // attached.
        return context?.run {
            getString(R.string.text_featured)
        } ?: "Feature"
    }

    override fun initialViewComponent() {
        requireView().findViewById<CarouselView>(R.id.viewCarouselView).apply {
            // The carousel's container is hidden on this screen
            (parent as View).visibility = View.GONE
        }

        requireView().findViewById<BlockView>(R.id.blockTopHit).apply {
            setupListItem { listItems ->
                listItems.setAdapter(mTopHitAdapter)
                listItems.setLayoutManager(GridAutoFitLayoutManager(this@FeaturedFragment.context, 2))
                // setPadding takes whole pixels, so each getPx result is truncated with toInt; the
                // left and right sides get different values, 10 and 15.
                listItems.setPadding(10.getPx().toInt(), 0, 15.getPx().toInt(), 0)
                listItems.addItemDecoration(
                        SpacingItemDecoration(10.getPx().toInt(), 0)
                )
                // The !! throws if the fragment is detached when this setup runs.
                listItems.setIndicatorColor(ContextCompat.getColor(this@FeaturedFragment.context!!, R.color.colorAccent))
                listItems.recyclerView.setHasFixedSize(true)
                // Lets the RecyclerView keep up to 50 off-screen item views without rebinding
                // them.
                listItems.recyclerView.setItemViewCacheSize(50)
                listItems.setIndicatorIcon("LineScalePulseOutIndicator")
                listItems.setNestedScrollView(false)
                listItems.setLoad(object : LoadingRecyclerView.OnLoadListener {
                    override fun onLoad(recyclerView: RecyclerView?, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?) {
                        // The block is marked as loading before the request, so a repeated load()
                        // in the meantime does not start a second fetch.
                        requireView().findViewById<BlockView>(R.id.blockTopHit).setIsLoading(true)
                        // All track ids go into one request: tracks [11, 22, 33] become "11,22,33"
                        // for setId.
                        SoundCloudStorage.chartTopAllMusicSystemPlaylist?.tracks?.joinToString(",")?.let { ids ->
                            mDisposables.add(Observable.fromCallable {
                                // execute() makes a blocking call; fromCallable defers it until
                                // subscription, and subscribeOn(Schedulers.io()) keeps it off the
                                // main thread.
                                SoundCloud.track().list(SoundCloudStorage.getApiKey()).setId(ids).execute()
                            }.subscribeOn(Schedulers.io())
                                    .flatMapIterable { it.items }
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext { track ->
                                        mTopHitAdapter?.run {
                                            // addContent runs on the main thread, after observeOn.
                                            // The view is told once, in doOnComplete.
                                            addContent(track.toHorizontalTrackContent())
                                        }
                                    }
                                    .doOnComplete {
                                        // Setting isLoaded makes every later load() skip this
                                        // block, even after the fragment becomes visible again.
                                        requireView().findViewById<BlockView>(R.id.blockTopHit)?.setIsLoaded(true)
                                        listItems?.hideIndicator()
                                        // A single notifyDataSetChanged covers every item that
                                        // doOnNext added.
                                        mTopHitAdapter?.notifyDataSetChanged()
                                    }
                                    .subscribe({}, { throwable ->
                                        Crashlytics.logException(throwable)
                                        // Stops the loading indicator on failure. isLoaded stays
                                        // false and isLoading is cleared, so load() fetches again.
                                        listItems?.hideIndicator()
                                        requireView().findViewById<BlockView>(R.id.blockTopHit)?.setIsLoading(false)
                                    }))
                        }
                    }
                })
            }

            // Pushes a details screen for the same playlist that feeds this grid; nothing happens
            // while that playlist is null, and the !! throws if it has no artwork URL.
            registerOnActionButtonClick {
                SoundCloudStorage.chartTopAllMusicSystemPlaylist?.let { playlist ->
                    FragmentUtils.push(PlaylistDetailsFragment.getInstance(playlist.id, "Hit singles",
                            playlist.calculatedArtworkURL!!, StreamContent.StreamContentType.SOUNDCLOUD, false), true)
                }
            }
        }

        requireView().findViewById<BlockView>(R.id.blockFreshlyNew).apply {
            setupListItem { listItems ->
                listItems.recyclerView.setHasFixedSize(true)
                listItems.recyclerView.setItemViewCacheSize(50)
                // This adapter is not kept in a field, so the callbacks below reach it only by
                // casting the listener's adapter argument.
                listItems.setAdapter(StreamContentAdapter())
                listItems.addItemDecoration(
                        DividerItemDecoration(this@FeaturedFragment.context, DividerItemDecoration.VERTICAL)
                )
                listItems.setIndicatorColor(ContextCompat.getColor(this@FeaturedFragment.context!!, R.color.colorAccent))
                listItems.setIndicatorIcon("LineScalePulseOutIndicator")
                listItems.setNestedScrollView(false)
                listItems.setLoad(object : LoadingRecyclerView.OnLoadListener {
                    override fun onLoad(recyclerView: RecyclerView?, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?) {
                        requireView().findViewById<BlockView>(R.id.blockFreshlyNew).setIsLoading(true)
                        SoundCloudStorage.chartTrendingAllMusicSystemPlaylist?.tracks?.joinToString(",")?.let { ids ->
                            mDisposables.add(Observable.fromCallable {
                                SoundCloud.track().list(SoundCloudStorage.getApiKey()).setId(ids).execute()
                            }.subscribeOn(Schedulers.io())
                                    .flatMapIterable { it.items }
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext { track ->
                                        (adapter as? StreamContentAdapter)?.run {
                                            // With the as? cast, tracks are dropped without error
                                            // if the list's adapter is not a StreamContentAdapter.
                                            addContent(track.toTrackContent())
                                        }
                                    }
                                    .doOnComplete {
                                        // As in the top-hit block, isLoaded keeps load() from
                                        // fetching this list again.
                                        requireView().findViewById<BlockView>(R.id.blockFreshlyNew)?.setIsLoaded(true)
                                        listItems?.hideIndicator()
                                        (adapter as? StreamContentAdapter)?.run {
                                            notifyDataSetChanged()
                                        }
                                    }
                                    .subscribe({}, { throwable ->
                                        Crashlytics.logException(throwable)
                                        listItems?.hideIndicator()
                                        // Clearing isLoading while leaving isLoaded false lets the
                                        // next load() retry this block.
                                        requireView().findViewById<BlockView>(R.id.blockFreshlyNew)?.setIsLoading(false)
                                    }))
                        }
                    }
                })
            }
        }
    }

    /**
     * Runs each block's list load independently, so one block can fail and retry while the other
     * stays loaded.
     */
    override fun load() {
        super.load()

        // onLoad sets isLoading before fetching and sets isLoaded only when the fetch completes,
        // so an error leaves isLoaded false and clears isLoading.
        if (!requireView().findViewById<BlockView>(R.id.blockTopHit).isLoading
                && !requireView().findViewById<BlockView>(R.id.blockTopHit).isLoaded) {
            // This and the matching call below are the only places shown that start the fetches;
            // initialViewComponent only installs the listeners.
            requireView().findViewById<BlockView>(R.id.blockTopHit).listItem.load()
        }

        if (!requireView().findViewById<BlockView>(R.id.blockFreshlyNew).isLoading
                && !requireView().findViewById<BlockView>(R.id.blockFreshlyNew).isLoaded) {
            requireView().findViewById<BlockView>(R.id.blockFreshlyNew).listItem.load()
        }
    }

    override fun onDestroyView() {
        // Clears the subscriptions before the view is destroyed. Otherwise a pending doOnComplete
        // or error handler could call requireView() after the view is gone, and requireView()
        // throws once there is no view.
        mDisposables.clear()
        super.onDestroyView()
    }

    /**
     * The layout must contain viewCarouselView, blockTopHit and blockFreshlyNew, because
     * initialViewComponent and load() look them up without null checks.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_online_featured
    }
}
