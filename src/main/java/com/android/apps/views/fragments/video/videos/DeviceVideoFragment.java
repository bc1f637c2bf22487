/*
 * Lists the videos found on the device in a LoadingRecyclerView backed by a StreamContentAdapter.
 * The load listener clears the adapter, fetches VideoContent items through DeviceVideoUtils with
 * the context's ContentResolver, adds each item to the adapter, and ends by hiding the indicator
 * and refreshing the list; that load is then started straight away. There is no loaded flag, so
 * every swipe-to-refresh runs the full fetch again.
 */
package com.android.apps.views.fragments.video.videos;

import android.content.ContentResolver;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import cyrivik.loadingrecyclerview.LoadingRecyclerView;
import cyrivik.loadingrecyclerview.adapter.ContentAdapter;

import com.android.apps.R;
import com.android.apps.components.adapter.StreamContentAdapter;
import com.android.apps.components.content.video.VideoContent;
import com.android.apps.utils.devicevideo.DeviceVideoUtils;
import com.android.apps.views.fragments.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class DeviceVideoFragment extends BaseFragment {
    @Override
    public String getFragmentTitle() {
        Context context = this.getContext();
        if (context != null) {
            String title = context.getString(R.string.text_video);
            if (title != null) {
                return title;
            }
        }

        return "Videos";
    }

    @Override
    protected void initialViewComponent() {
        // The lookups below need getView() to return the inflated layout, so this method must run
        // after the view exists.
        super.initialViewComponent();
        final LoadingRecyclerView view = this.getView().findViewById(R.id.listItems);
        view.setAdapter(new StreamContentAdapter());
        view.setIndicatorColor(ContextCompat.getColor(view.getContext(), R.color.colorAccent));
        view.setIndicatorIcon("LineScalePulseOutIndicator");
        // VERTICAL draws a line between the rows of a vertical list.
        view.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));
        view.setLoad(new LoadingRecyclerView.OnLoadListener() {
            @Override
            public void onLoad(RecyclerView recyclerView, final RecyclerView.Adapter adapter) {
                // The listener is given a plain RecyclerView.Adapter. It is cleared only when it
                // is a ContentAdapter, and the same check later decides whether each fetched video
                // is added.
                ContentAdapter adapterBase = adapter instanceof ContentAdapter ? (ContentAdapter) adapter : null;
                if (adapterBase != null) {
                    adapterBase.clear();
                }
                DeviceVideoUtils utils = DeviceVideoUtils.INSTANCE;
                Context context = view.getContext();
                ContentResolver contentResolver = context.getContentResolver();
                utils.fetchVideoDataFromDevice(contentResolver).flatMapIterable(VideoListIdentity.INSTANCE).doOnNext(new Consumer<VideoContent>() {
                    @Override
                    public void accept(VideoContent videoContent) {
                        ContentAdapter adapterContent = adapter instanceof ContentAdapter ? (ContentAdapter) adapter : null;
                        if (adapterContent != null) {
                            adapterContent.addContent(videoContent);
                        }

                    }
                }).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
                    @Override
                    public void run() {
                        // Hides the loading indicator, then tells the adapter its data changed so
                        // the added videos are shown.
                        if (view != null) {
                            view.hideIndicator();
                        }

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                    }
                }).subscribe();
            }
        });
        // Starts the first fetch as soon as the listener is set, each time this method runs.
        view.load();
        SwipeRefreshLayout swipeRefreshLayout = this.getView().findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SwipeRefreshLayout swipeRefreshLayout = getView().findViewById(R.id.swipeRefreshLayout);
                // Stops the swipe spinner at once and reloads the list, which clears and refetches
                // through the listener above.
                swipeRefreshLayout.setRefreshing(false);

                LoadingRecyclerView listView = getView().findViewById(R.id.listItems);
                if (listView != null) {
                    listView.load();
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        // The layout must hold listItems as a LoadingRecyclerView and swipeRefreshLayout as a
        // SwipeRefreshLayout, since both are looked up by id and cast.
        return R.layout.fragment_device_content;
    }
}
