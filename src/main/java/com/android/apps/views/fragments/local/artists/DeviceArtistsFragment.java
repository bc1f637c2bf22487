/*
 * Shows the artists found on the device in a LoadingRecyclerView and reloads them on
 * swipe-to-refresh. The list's load listener clears the ContentAdapter, fetches artist data
 * through DeviceMusicUtils with the context's ContentResolver, adds each LocalArtistContent to the
 * adapter, and ends by hiding the indicator and refreshing the list. load(), the load listener and
 * the refresh listener share the isLoaded flag: load() only triggers the list while the flag is
 * false, the listener sets it, and a swipe clears it so that the next load() fetches again.
 */
package com.android.apps.views.fragments.local.artists;

import android.content.ContentResolver;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import cyrivik.loadingrecyclerview.LoadingRecyclerView;
import cyrivik.loadingrecyclerview.adapter.ContentAdapter;

import com.android.apps.R;
import com.android.apps.components.content.artist.LocalArtistContent;
import com.android.apps.utils.devicemusic.DeviceMusicUtils;
import com.android.apps.views.fragments.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class DeviceArtistsFragment extends BaseFragment {
    private boolean isLoaded;

    @Override
    public String getFragmentTitle() {
        Context context = getContext();

        if (context != null) {
            String title = context.getString(R.string.text_artists);

            if (title != null) {
                return title;
            }
        }

        // Fallback title, used when the fragment has no context (as before it is attached) or when
        // the string lookup yields null.
        return "Artists";
    }

    @Override
    protected void initialize() {
        initialVariable();
        initialViewComponent();
    }

    @Override
    protected void initialViewComponent() {
        final LoadingRecyclerView view = getView().findViewById(R.id.listItems);
        view.setAdapter(new ContentAdapter());
        view.setIndicatorColor(ContextCompat.getColor(view.getContext(), R.color.colorAccent));
        view.setIndicatorIcon("LineScalePulseOutIndicator");
        view.addItemDecoration(new DividerItemDecoration(view.getContext(),
                DividerItemDecoration.VERTICAL));
        view.setLoad(new LoadingRecyclerView.OnLoadListener() {
            @Override
            public void onLoad(RecyclerView recyclerView, final RecyclerView.Adapter adapter) {

                // The listener receives a plain RecyclerView.Adapter, so it is cleared only when
                // it is a ContentAdapter; any other adapter keeps its rows.
                ContentAdapter adapterBase = adapter instanceof ContentAdapter ? (ContentAdapter) adapter : null;

                if (adapterBase != null) {
                    adapterBase.clear();
                }

                DeviceMusicUtils utils = DeviceMusicUtils.Companion.instance();
                Context context = view.getContext();
                ContentResolver contentResolver = context.getContentResolver();
                utils.fetchArtistDataFromDevice(contentResolver)
                        .flatMapIterable(ArtistListIdentity.INSTANCE)
                        .doOnNext(new Consumer<LocalArtistContent>() {
                            @Override
                            public void accept(LocalArtistContent artistContent) {
                                // The adapter is checked again for each item, and an artist is
                                // dropped when the adapter is not a ContentAdapter.
                                ContentAdapter adapterContent = adapter instanceof ContentAdapter ? (ContentAdapter) adapter : null;

                                if (adapterContent != null)
                                    adapterContent.addContent(artistContent);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(new Action() {
                            @Override
                            public void run() {
                                // Hides the loading indicator, then notifies the adapter so the
                                // artists added above become visible.
                                view.hideIndicator();

                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        })
                        .subscribe();

                // Set as soon as the fetch has been set up, not when the data arrives, so repeated
                // load() calls are ignored until a swipe resets the flag.
                isLoaded = true;
            }
        });

        SwipeRefreshLayout swipeRefreshLayout = getView().findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SwipeRefreshLayout swipeRefreshLayout = getView().findViewById(R.id.swipeRefreshLayout);

                // The swipe spinner is stopped at once. The flag must be cleared before load(), or
                // load() would return without fetching.
                swipeRefreshLayout.setRefreshing(false);

                isLoaded = false;

                load();
            }
        });
    }

    @Override
    public void load() {
        if (!isLoaded) {
            ((LoadingRecyclerView) getView().findViewById(R.id.listItems)).load();
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain listItems as a LoadingRecyclerView and swipeRefreshLayout as a
        // SwipeRefreshLayout, since both are found by id and cast.
        return R.layout.fragment_device_artists;
    }
}
