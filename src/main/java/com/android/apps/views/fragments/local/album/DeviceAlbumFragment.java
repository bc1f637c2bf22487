/*
 * Lists the albums stored on the device in a two-column grid that can be refreshed by swiping. The
 * load listener empties the adapter and asks DeviceMusicUtils for album data through the context's
 * ContentResolver. Each AlbumContent is appended as it arrives, and a final callback hides the
 * indicator and redraws the list once. isLoaded makes load() a no-op after the first fetch; the
 * swipe-refresh listener clears it and calls load() again to force a new fetch. initialize runs
 * initialViewComponent before any load, because load() only fires the listener set up there.
 */
package com.android.apps.views.fragments.local.album;

import android.content.ContentResolver;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cyrivik.loadingrecyclerview.LoadingRecyclerView;
import cyrivik.loadingrecyclerview.adapter.ContentAdapter;

import com.android.apps.R;
import com.android.apps.components.content.album.AlbumContent;
import com.android.apps.extensions.ExtensionsKt;
import com.android.apps.utils.devicemusic.DeviceMusicUtils;
import com.android.apps.views.fragments.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class DeviceAlbumFragment extends BaseFragment {
    /**
     * Set to true right after the fetch chain is started in onLoad, not when its final callback
     * runs.
     */
    boolean isLoaded;

    @Override
    protected final void initialize() {
        this.initialVariable();
        this.initialViewComponent();
    }

    @Override
    protected final void initialViewComponent() {
        View rootView = this.getView();
        LoadingRecyclerView view = rootView.findViewById(R.id.listItems);
        view.setAdapter(new ContentAdapter());
        view.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        // Adds 17 units, converted by getPx, above and below the grid; clipToPadding false lets
        // items scroll through that padding instead of being cut off at it.
        view.getRecyclerView().setPadding(0, (int)ExtensionsKt.getPx(17), 0, (int)ExtensionsKt.getPx(17));
        RecyclerView recyclerView = view.getRecyclerView();
        recyclerView.setClipToPadding(false);
        view.setIndicatorIcon("LineScalePulseOutIndicator");
        Context viewContext = view.getContext();
        view.setIndicatorColor(ContextCompat.getColor(viewContext, R.color.colorAccent));
        view.setLoad(new LoadingRecyclerView.OnLoadListener() {
            @Override
            public final void onLoad(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
                ContentAdapter contentAdapter = adapter instanceof ContentAdapter ? (ContentAdapter)adapter : null;
                if(contentAdapter != null) {
                    // Emptying the adapter first keeps a refresh from showing each album twice.
                    contentAdapter.clear();
                }
                DeviceMusicUtils utils = DeviceMusicUtils.Companion.instance();
                Context context = view.getContext();
                ContentResolver contentResolver = context.getContentResolver();
                // IdentityAlbumListFunction hands the fetched list on unchanged before each album
                // reaches the accept callback below.
                utils.fetchAlbumDataFromDevice(contentResolver).flatMapIterable(IdentityAlbumListFunction.INSTANCE).doOnNext(new Consumer<AlbumContent>() {
                    @Override
                    public final void accept(AlbumContent content) {
                        ContentAdapter albumAdapter = adapter instanceof ContentAdapter ? (ContentAdapter)adapter : null;
                        if(albumAdapter != null) {
                            // Items are only added here; the redraw is done once in the final
                            // callback instead of once per album.
                            albumAdapter.addContent(content);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        // Hides the indicator and notifies once, after the albums have been added.
                        view.hideIndicator();
                        if(adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                    }
                }).subscribe();
                // Blocks further load() calls until onRefresh clears the flag.
                DeviceAlbumFragment.this.isLoaded = true;
            }
        });
        View refreshView = this.getView().findViewById(R.id.swipeRefreshLayout);
        ((SwipeRefreshLayout)refreshView).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                View fragmentView = DeviceAlbumFragment.this.getView();
                SwipeRefreshLayout layout = fragmentView.findViewById(R.id.swipeRefreshLayout);
                // Turns off the swipe spinner at once instead of waiting for the fetch.
                layout.setRefreshing(false);
                // Clearing the flag lets the load() call below pass its guard and start a fresh
                // fetch.
                DeviceAlbumFragment.this.isLoaded = false;
                DeviceAlbumFragment.this.load();
            }
        });
    }

    @Override
    public final String getFragmentTitle() {
        Context context = this.getContext();
        if(context != null) {
            String title = context.getString(R.string.text_albums);
            if(title != null) {
                return title;
            }
        }

        // Used when getContext returns null or the string lookup gives null.
        return "Albums";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_device_album;
    }

    @Override
    public final void load() {
        // Skips the fetch once isLoaded is set, so returning to this fragment keeps the albums
        // already shown.
        if(!this.isLoaded) {
            View rootView = this.getView();
            View listView = rootView.findViewById(R.id.listItems);
            ((LoadingRecyclerView)listView).load();
        }

    }
}
