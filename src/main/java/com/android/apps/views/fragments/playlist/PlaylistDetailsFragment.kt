/*
 * Shows the contents of one YouTube or SoundCloud playlist in a loading list under a collapsing
 * app bar, with a play-all button and a control that saves the playlist through RealmUtils. The
 * playlist id, title, thumbnail, source type and whether saving is offered are set by getInstance,
 * copied into the arguments, and read back in onCreate, so a rebuilt fragment gets the same
 * values. initialVariable and initialViewComponent wire the views, and the list's load listener
 * calls listItemLoad. That method streams items into the adapter and, when it finishes, shows
 * play-all only if at least one item arrived. Loads are held in mDisposables and cleared when the
 * view is destroyed.
 */
package com.android.apps.views.fragments.playlist

import android.net.Uri
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.AppBarLayout
import android.support.design.widget.FloatingActionButton
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cyrivik.loadingrecyclerview.LoadingRecyclerView
import com.android.apps.R
import com.android.apps.components.adapter.StreamContentAdapter
import com.android.apps.components.content.stream.StreamContent
import com.android.apps.components.dialog.NotifyDialog
import com.android.apps.components.layoutmanager.WrapContentLinearLayoutManager
import com.android.apps.extensions.isNumberFormat
import com.android.apps.extensions.toTrackContent
import com.android.apps.extensions.toVideoContent
import com.android.apps.realm.RealmUtils
import com.android.apps.utils.permission.PermissionUtils
import com.android.apps.utils.rx.Rx
import com.android.apps.utils.soundcloud.SoundCloudStorage
import com.android.apps.utils.youtube.Youtube
import com.android.apps.views.fragments.ChildFragment
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.listener.RequestLoggingListener
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.crashlytics.android.Crashlytics
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import com.google.api.services.youtube.model.PlaylistItem
import com.google.api.services.youtube.model.PlaylistItemListResponse
import com.wrapper.soundcloud.library.SoundCloud
import com.wrapper.soundcloud.library.model.Playlist
import com.wrapper.soundcloud.library.model.Track
import com.wrapper.soundcloud.library.response.PlaylistListResponse
import com.wrapper.soundcloud.library.response.TrackListResponse
import java.util.concurrent.Callable

/**
 * Open so that subclasses can replace the adapter, title, thumbnail, loading and toolbar menu
 * through the protected hooks. getInstance always builds this class itself, so a subclass needs
 * its own factory that fills the same fields and calls putArguments.
 */
open class PlaylistDetailsFragment : ChildFragment(){
    
    companion object {
        /**
         * Bundle keys written by putArguments and read back in onCreate, so both sides must use
         * the same constants.
         */
        private const val KEY_PLAYLIST_ID = "playlist_id"
        private const val KEY_PLAYLIST_TITLE = "playlist_title"
        private const val KEY_PLAYLIST_THUMBNAIL_URI = "playlist_thumbnail_uri"
        private const val KEY_TYPE = "type"
        private const val KEY_ALLOW_COLLECT_PLAYLIST = "allow_collect_playlist"

        /**
         * Values are written straight into the fields and kept in the arguments. The type
         * defaults to YouTube, and collecting is allowed unless the caller says otherwise.
         */
        fun getInstance(playlistId: String,
                        playlistTitle: String,
                        playlistThumbnailURI:String,
                        type: StreamContent.StreamContentType = StreamContent.StreamContentType.YOUTUBE,
                        isAllowCollectPlaylist: Boolean = true): PlaylistDetailsFragment {
            val fragment = PlaylistDetailsFragment()
            fragment.mPlaylistId = playlistId
            fragment.mPlaylistTitle = playlistTitle
            fragment.mPlaylistThumbnailURI = playlistThumbnailURI
            fragment.mType = type
            fragment.isAllowCollectPlaylist = isAllowCollectPlaylist
            fragment.putArguments()

            return fragment
        }
    }
    
    /**
     * These defaults are overwritten by getInstance and again in onCreate, so they only matter
     * when an argument key is missing.
     */
    protected var mPlaylistId: String = ""
    protected var mPlaylistTitle: String = ""
    protected var mPlaylistThumbnailURI: String = ""
    protected var mType: StreamContent.StreamContentType = StreamContent.StreamContentType.YOUTUBE
    protected var isAllowCollectPlaylist = true

    /**
     * Shared by both load branches. clear() in onDestroyView disposes the running loads but keeps
     * the container usable, so a later view can add new loads to it.
     */
    protected val mDisposables = CompositeDisposable()
    
    /**
     * Every assignment also rewrites the label through requireView, so this may only be set once
     * the view exists; before that, requireView throws.
     */
    private var isPlaylistHasBeenCollected: Boolean = false
        set(hasBeenCollected) {
            field = hasBeenCollected
            updateCollectionPlaylistWrapper()
        }

    /**
     * Keeps the fields in the arguments, which the system gives back to the fragment it rebuilds
     * after a configuration change or a process restore.
     */
    protected fun putArguments() {
        arguments = Bundle().apply {
            putString(KEY_PLAYLIST_ID, mPlaylistId)
            putString(KEY_PLAYLIST_TITLE, mPlaylistTitle)
            putString(KEY_PLAYLIST_THUMBNAIL_URI, mPlaylistThumbnailURI)
            putSerializable(KEY_TYPE, mType)
            putBoolean(KEY_ALLOW_COLLECT_PLAYLIST, isAllowCollectPlaylist)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The current field value is the fallback, so a missing key or a null string leaves
            // the field unchanged.
            mPlaylistId = it.getString(KEY_PLAYLIST_ID, mPlaylistId)
            mPlaylistTitle = it.getString(KEY_PLAYLIST_TITLE, mPlaylistTitle)
            mPlaylistThumbnailURI = it.getString(KEY_PLAYLIST_THUMBNAIL_URI, mPlaylistThumbnailURI)
            // getSerializable gives null for an absent key; the nullable cast plus the elvis
            // operator keeps the current type instead of throwing.
            mType = it.getSerializable(KEY_TYPE) as StreamContent.StreamContentType? ?: mType
            isAllowCollectPlaylist = it.getBoolean(KEY_ALLOW_COLLECT_PLAYLIST, isAllowCollectPlaylist)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A load still running when the view goes would reach for that view.
        mDisposables.clear()
    }

    override fun getFragmentId(): Int = getLayoutId()

    override fun initialVariable() {
        super.initialVariable()

        // When collecting is not allowed, the control is hidden and the flag is forced to true, so
        // the click handler below never collects. Otherwise Realm decides. Either way, the setter
        // also sets the label text.
        this.isPlaylistHasBeenCollected =
                if (!isAllowCollectPlaylist) {
                    requireView().findViewById<LinearLayout>(R.id.layoutCollectionPlaylistWrapper).visibility = View.INVISIBLE
                    true
                } else {
                    RealmUtils.isPlaylistHasBeenCollected(mPlaylistId)
                }
    }

    override fun initialViewComponent() {
        super.initialViewComponent()

        // Hidden until a load completes with at least one item.
        displayPlayAllButton(false)

        setTitle()

        requireView().findViewById<AppBarLayout>(R.id.appbarLayoutFragmentPlaylistDetails).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                appBarLayout?.let {
                    // appbar max offset
                    val maxOffset = appBarLayout.totalScrollRange
                    // Example: with a scroll range of 300 and an offset of -150, the fraction is
                    // 0.5, so the small title and the header are each half visible. At -300 the
                    // title is fully shown and the header fully transparent.
                    val collapsedFraction = Math.abs(verticalOffset.toFloat() / maxOffset)

                    requireView().findViewById<TextView>(R.id.textFragmentTitle)?.alpha = collapsedFraction
                    requireView().findViewById<ConstraintLayout>(R.id.layoutConstrainWrapper)?.alpha = 1f - collapsedFraction
                }

            }
        })

        setThumbnail()

        requireView().findViewById<LoadingRecyclerView>(R.id.listItems).apply {
            // Whatever adapter is returned here is later cast to StreamContentAdapter by play-all,
            // collect and the SoundCloud load.
            setAdapter(getListItemAdapter())
            addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL))
            setIndicatorIcon("LineScalePulseOutIndicator")
            setIndicatorColor(ContextCompat.getColor(this.context, R.color.lipstick_three))
            recyclerView.setHasFixedSize(true)
            recyclerView.setItemViewCacheSize(50)
            setLayoutManager(WrapContentLinearLayoutManager(this.context))
            // When the list starts loading, whether through load() below or its own trigger, it
            // hands its adapter to listItemLoad.
            setLoad(object : LoadingRecyclerView.OnLoadListener {
                override fun onLoad(view: RecyclerView?, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?) {
                    listItemLoad(adapter)
                }
            })
        }

        requireView().findViewById<FloatingActionButton>(R.id.buttonPlayAll).setOnClickListener {
            context?.let {
                // The queue is replaced only when drawing over other apps is permitted; the
                // rx_play_content notification is sent either way.
                if (PermissionUtils.canDrawOverApps(it)) {
                    RealmUtils.getRealmPlaybackQueue().updateQueue((requireView().findViewById<LoadingRecyclerView>(R.id.listItems).recyclerView.adapter as StreamContentAdapter).listContent)
                }

                Rx.notify(R.id.rx_play_content, 0)
            }

        }

        // -1 means no menu. A subclass returns a menu resource to get one, and its onMenuItemClick
        // then receives the clicks.
        if (getToolbarMenuResId() != -1) {
            requireView().findViewById<Toolbar>(R.id.toolbarChildFragment).inflateMenu(getToolbarMenuResId())
            requireView().findViewById<Toolbar>(R.id.toolbarChildFragment).setOnMenuItemClickListener {
                return@setOnMenuItemClickListener this@PlaylistDetailsFragment.onMenuItemClick(it)
            }
        }

        requireView().findViewById<LinearLayout>(R.id.layoutCollectionPlaylistWrapper).setOnClickListener {

            // Collects only once. Realm receives the items loaded so far, along with the id, title
            // and type. The returned status both picks the dialog and becomes the new flag, so a
            // failure leaves the control active for another try.
            if (!isPlaylistHasBeenCollected) {
                val isPlaylistCollectedStatus = RealmUtils.collectPlaylist(mPlaylistId,
                        mPlaylistTitle,
                        (requireView()
                                .findViewById<LoadingRecyclerView>(R.id.listItems)
                                .recyclerView
                                .adapter as StreamContentAdapter)
                                .listContent,
                        mType)

                if (isPlaylistCollectedStatus) {
                    NotifyDialog.show(R.drawable.ic_check_white_36dp,
                            "Collected this playlist")
                } else {
                    NotifyDialog.show(R.drawable.ic_error_white_36dp,
                            "Failed to collect this playlist")
                }

                this.isPlaylistHasBeenCollected = isPlaylistCollectedStatus
            }
        }
    }

    private fun updateCollectionPlaylistWrapper() {
        // The label is read as the wrapper's second child, so the layout must keep a TextView at
        // index 1.
        val textRes = if (isPlaylistHasBeenCollected) R.string.text_collected else R.string.text_collect_this_playlist

        (requireView().findViewById<LinearLayout>(R.id.layoutCollectionPlaylistWrapper).getChildAt(1) as TextView).setText(textRes)
    }

    protected open fun getListItemAdapter(): RecyclerView.Adapter<*> = StreamContentAdapter()

    /**
     * The safe calls leave nothing to do if the layout has no such button.
     */
    protected open fun displayPlayAllButton(visible: Boolean) {
        val button = requireView().findViewById<FloatingActionButton>(R.id.buttonPlayAll)

        if (visible) {
            button?.show()
        } else {
            button?.hide()
        }
    }

    protected open fun setTitle() {
        requireView().findViewById<TextView>(R.id.textFragmentTitle).text = mPlaylistTitle
        requireView().findViewById<TextView>(R.id.textPlaylistTitle).text = mPlaylistTitle
    }

    protected open fun setThumbnail() {
        // The small image loads straight from the URI string. The large one gets a Fresco
        // controller with a logging request listener, and it passes the view's current controller
        // as the old one for reuse.
        requireView().findViewById<SimpleDraweeView>(R.id.imagePlaylistImage).setImageURI(mPlaylistThumbnailURI)

        val controllerBuilder = Fresco
                .newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(mPlaylistThumbnailURI))
                        .setRequestListener(RequestLoggingListener())
                        .build())
                .setOldController(requireView().findViewById<SimpleDraweeView>(R.id.imagePlaylistImageLarge).controller) as PipelineDraweeControllerBuilder

        requireView().findViewById<SimpleDraweeView>(R.id.imagePlaylistImageLarge).controller = controllerBuilder.build()
    }

    protected open fun listItemLoad(adapter: RecyclerView.Adapter<*>?) {
        // The YouTube call is turned into a Flowable and each response's items are flattened.
        // doOnNext sits before observeOn, so items are added on whichever thread the Youtube call
        // emits on. Only the completion step runs on the main thread.
        if (mType == StreamContent.StreamContentType.YOUTUBE) {
            mDisposables.add(Youtube.getVideoByPlaylistId(mPlaylistId)
                    .toFlowable()
                    .flatMapIterable(Function<PlaylistItemListResponse, List<PlaylistItem>> { playlistItemListResponse ->
                        playlistItemListResponse.items
                    })
                    .doOnNext(Consumer<PlaylistItem?> { playlistItem ->
                        (adapter as? StreamContentAdapter)?.addContent(playlistItem?.toVideoContent())
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(Action {
                        // Example: a playlist that yields zero items leaves play-all hidden; one
                        // or more items show it.
                        displayPlayAllButton((adapter?.itemCount ?: 0) > 0)

                        adapter?.notifyDataSetChanged()
                        requireView().findViewById<LoadingRecyclerView>(R.id.listItems)?.hideIndicator()
                    })
                    .subscribe())


        } else if (mType == StreamContent.StreamContentType.SOUNDCLOUD) {

            // Non-numeric ids refer to system playlists, whose tracks are fetched by their ids
            mDisposables.add((if (mPlaylistId.isNumberFormat()) {
                // Numeric id: the playlist is fetched by id. The first playlist in the response
                // supplies the tracks. An empty response makes first() throw inside the stream,
                // which ends in doOnError below.
                Flowable.fromCallable(Callable {
                    SoundCloud.playlist()
                            .list(SoundCloudStorage.getApiKey())
                            .setId(mPlaylistId.toInt())
                            .execute()!!
                })
                        .map(Function<PlaylistListResponse, Playlist> { it.items.first() })
                        .flatMapIterable(Function<Playlist, List<Track>> { it.tracks })
            } else {
                // This system playlist lookup runs synchronously at call time, outside the stream.
                // An unknown id therefore throws here, before subscribeOn, and doOnError is never
                // reached. Example: tracks 1, 2 and 3 become "1,2,3", fetched in one request.
                val playlist = SoundCloudStorage.getSystemPlaylistById(mPlaylistId)!!
                val tracksId = playlist.tracks.joinToString(",")

                Flowable.fromCallable(Callable {
                    SoundCloud.track()
                            .list(SoundCloudStorage.getApiKey())
                            .setId(tracksId)
                            .execute()!!
                }).flatMapIterable(Function<TrackListResponse, List<Track>> { it.items })
            })
                    .subscribeOn(Schedulers.io())
                    .doOnNext(Consumer<Track> { track ->
                        (adapter as StreamContentAdapter).addContent(track.toTrackContent())
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(Action {
                        displayPlayAllButton((adapter?.itemCount ?: 0) > 0)

                        adapter?.notifyDataSetChanged()
                        requireView().findViewById<LoadingRecyclerView>(R.id.listItems)?.hideIndicator()
                    })
                    .doOnError(Consumer<Throwable> {
                        // On failure, the error is logged and the list settles with whatever
                        // tracks had already arrived. The empty error callback in subscribe keeps
                        // RxJava from treating the error as unhandled.
                        Crashlytics.logException(it)
                        displayPlayAllButton((adapter?.itemCount ?: 0) > 0)

                        adapter?.notifyDataSetChanged()
                        requireView().findViewById<LoadingRecyclerView>(R.id.listItems)?.hideIndicator()
                    })
                    .subscribe({}, {}))

        }
    }

    override fun load() {
        // Starts the list's own loading, which ends in listItemLoad through the listener set in
        // initialViewComponent.
        requireView().findViewById<LoadingRecyclerView>(R.id.listItems)?.load()
    }

    override fun getLayoutId(): Int = R.layout.fragment_playlist_details

    /**
     * -1 is the "no menu" value checked in initialViewComponent.
     */
    protected open fun getToolbarMenuResId(): Int = -1

    /**
     * Reached only when a subclass supplies a menu. By default every click is reported as handled.
     */
    protected open fun onMenuItemClick(item: MenuItem): Boolean {
        return true
    }

}
