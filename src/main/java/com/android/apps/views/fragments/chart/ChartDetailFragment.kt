/*
 * Shows one chart as a playlist screen, reusing the playlist details fragment and changing how its
 * list, header and loading behave. getInstance stores the playlist id, title and thumbnail in
 * inherited fields, which listItemLoad, setTitle and setThumbnail read later. After the parent
 * builds the view, the list adapter has its index display turned on. Videos come from the Youtube
 * helper and are appended to the adapter one by one. When the stream completes, the list is
 * refreshed, the play-all button is shown or hidden, and the loading indicator is removed.
 */
package com.android.apps.views.fragments.chart

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cyrivik.loadingrecyclerview.LoadingRecyclerView

import com.android.apps.R
import com.android.apps.components.adapter.StreamContentAdapter
import com.android.apps.extensions.getResourceIdentifier
import com.android.apps.extensions.toVideoContent
import com.android.apps.utils.youtube.Youtube
import com.android.apps.views.fragments.playlist.PlaylistDetailsFragment
import com.facebook.drawee.drawable.ScalingUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import com.facebook.drawee.view.SimpleDraweeView

open class ChartDetailFragment : PlaylistDetailsFragment() {

    companion object {

        /**
         * Sets the fields directly on the new instance, so the values exist only in this object
         * and are not put into fragment arguments.
         */
        fun getInstance(playlistId: String, playlistTitle: String, playlistThumbnailURI: String): ChartDetailFragment {
            val fragment = ChartDetailFragment()

            with(fragment) {
                mPlaylistId = playlistId
                mPlaylistTitle = playlistTitle
                mPlaylistThumbnailURI = playlistThumbnailURI
            }

            return fragment
        }
    }

    override fun initialViewComponent() {
        super.initialViewComponent()
        // Runs after super, so the parent has already attached the adapter that gets cast here.
        view!!.findViewById<LoadingRecyclerView>(R.id.listItems).recyclerView.adapter.let {
            val adapter = it as StreamContentAdapter
            adapter.setIsShowIndex(true)
        }

    }

    override fun listItemLoad(adapter: RecyclerView.Adapter<*>?) {

        // The playlist response is flattened into single items, each converted with toVideoContent
        // and added. The adapter is told to redraw only once, at completion, and not after each
        // item.
        Youtube.getVideoByPlaylistId(mPlaylistId, "", true)
                .toFlowable()
                .flatMapIterable { it.items }
                .doOnNext { item -> (adapter as? StreamContentAdapter)?.addContent(item?.toVideoContent()) }.observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // A null adapter counts as zero items, so the play-all button is shown only
                    // when at least one video was added.
                    displayPlayAllButton((adapter?.itemCount ?: 0) > 0)
                    adapter?.notifyDataSetChanged()

                    // Uses a safe call here, so the indicator is hidden only when the list view is
                    // found.
                    view!!.findViewById<LoadingRecyclerView>(R.id.listItems)?.hideIndicator()
                }.subscribe()
    }

    override fun setTitle() {
        view!!.findViewById<TextView>(R.id.textFragmentTitle).run {
            text = this@ChartDetailFragment.mPlaylistTitle
        }
    }

    override fun setThumbnail() {
        view!!.findViewById<SimpleDraweeView>(R.id.imagePlaylistImageLarge).run {

            // FIT_XY stretches the header image to fill the view, and the overlay colour is drawn
            // over whatever image is set.
            hierarchy
                    .apply {
                        setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        setOverlayImage(ColorDrawable(Color.parseColor("#50000000")))
                    }

            // The thumbnail string is used as the name of a drawable resource in this app. If the
            // lookup returns null, no image is set and the header shows only the overlay.
            mPlaylistThumbnailURI
                    .getResourceIdentifier(this@ChartDetailFragment.context!!, "drawable")
                    ?.let { image ->
                        this@ChartDetailFragment.view!!.findViewById<SimpleDraweeView>(R.id.imagePlaylistImageLarge)
                                .setActualImageResource(image)
                    }

        }

        // Only the large header image stays visible. The small cover, the collection wrapper and
        // the playlist title are hidden, and setTitle writes the title into textFragmentTitle
        // instead.
        view!!.findViewById<SimpleDraweeView>(R.id.imagePlaylistImage).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.layoutCollectionPlaylistWrapper).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.textPlaylistTitle).visibility = View.GONE
    }
}
