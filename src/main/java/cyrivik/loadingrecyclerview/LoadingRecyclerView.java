package cyrivik.loadingrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cyrivik.loadingrecyclerview.content.LoadingContent;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * LoadingRecyclerView is a wrapper for RecyclerView
 *
 */
public class LoadingRecyclerView extends FrameLayout {
    RecyclerView recyclerView;
    AVLoadingIndicatorView indicator;
    RecyclerView.Adapter adapter;
    OnLoadListener loadListener;
    LoadingContent content = new LoadingContent();

    public LoadingRecyclerView(Context context) {
        super(context);

        init();
    }

    public LoadingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public LoadingRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Initialize the LoadingRecyclerView
     */
    private void init() {
        // Create RecyclerView
        recyclerView = new RecyclerView(getContext());
        // In a constructor this view has no parent yet, so getRootView() is this FrameLayout and
        // both children are added to it.
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) getRootView()).addView(recyclerView);

        // Loading content views (view type 90) are never kept in the recycled view pool
        recyclerView.getRecycledViewPool().setMaxRecycledViews(90, 0);

        // Create indicator
        indicator = new AVLoadingIndicatorView(getContext());
        // Size is in pixels. The params are RelativeLayout ones because CENTER_IN_PARENT only
        // works inside the RelativeLayout container below.
        RelativeLayout.LayoutParams indicatorLp = new RelativeLayout.LayoutParams(100, 100);
        indicatorLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        indicator.setLayoutParams(indicatorLp);
        // Same color and icon as the LoadingContent defaults, so the overlay and in-list loading
        // rows look alike.
        indicator.setIndicatorColor(Color.parseColor("#cccccc"));
        indicator.setIndicator("BallBeatIndicator");

        // The indicator sits in its own full-size container, added after the RecyclerView so it
        // draws on top. showIndicator and hideIndicator cast the indicator's parent to
        // RelativeLayout, so the indicator must stay inside a RelativeLayout.
        RelativeLayout indicatorContainer = new RelativeLayout(getContext());
        indicatorContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorContainer.addView(indicator);
        ((ViewGroup) getRootView()).addView(indicatorContainer);

        // Set default layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Up to 10 off-screen views are kept without rebinding.
        recyclerView.setItemViewCacheSize(10);

        // The indicator starts hidden. This must run after the indicator has its parent, because
        // hideIndicator reads getParent().
        hideIndicator();
    }

    /**
     * Set adapter to recycler view
     *
     * @param adapter
     * @return {@link LoadingRecyclerView}
     */
    public final LoadingRecyclerView setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // The adapter is also kept here so load() can hand it to the listener.
        this.recyclerView.setAdapter(this.adapter);

        return this;
    }

    /**
     * Set layout manager to recycler view
     *
     * @param layoutManager
     * @return {@link LoadingRecyclerView}
     */
    public final LoadingRecyclerView setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.recyclerView.setLayoutManager(layoutManager);

        return this;
    }

    /**
     * Set item decoration to recycler view
     *
     * @param itemDecoration
     * @return {@link LoadingRecyclerView}
     */
    public final LoadingRecyclerView addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.recyclerView.addItemDecoration(itemDecoration);

        return this;
    }

    /**
     * Get recycler view
     *
     * @return {@link RecyclerView}
     */
    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * Get layout manager
     *
     * @return layout manager
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return this.recyclerView.getLayoutManager();
    }

    /**
     * Set color for indicator
     *
     * @param color
     */
    public void setIndicatorColor(int color) {
        // The color is stored in content as well, so a LoadingContent row shows the same color as
        // the overlay.
        this.content.indicatorColor = color;
        this.indicator.setIndicatorColor(color);
    }

    /**
     * Show indicator
     */
    public final void showIndicator() {
        // The container is shown as well as the indicator itself.
        indicator.show();
        ((RelativeLayout) indicator.getParent()).setVisibility(VISIBLE);
    }

    /**
     * Hide indicator
     */
    public final void hideIndicator() {
        ((RelativeLayout) indicator.getParent()).setVisibility(GONE);
        indicator.hide();
    }

    /**
     * Set indicator icon
     *
     * @param iconName
     */
    public void setIndicatorIcon(String iconName) {
        this.indicator.setIndicator(iconName);
        this.content.indicatorName = iconName;
    }

    /**
     * Set Nested scroll view
     *
     * @param nestedScrollView
     */
    public void setNestedScrollView(boolean nestedScrollView) {
        recyclerView.setNestedScrollingEnabled(nestedScrollView);
    }

    /**
     * Set layout animation
     *
     * @param layoutAnimation
     */
    @Override
    public void setLayoutAnimation(LayoutAnimationController layoutAnimation) {
        // This applies to the inner RecyclerView, not to this FrameLayout.
        recyclerView.setLayoutAnimation(layoutAnimation);
    }

    /**
     * Set load listener
     *
     * @param loadListener
     */
    public void setLoad(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * OnLoadListener
     */
    public interface OnLoadListener {
        void onLoad(RecyclerView recyclerView, RecyclerView.Adapter adapter);
    }

    /**
     * Load data
     */
    public final void load() {
        // With no listener set, load() does nothing and the indicator stays hidden. Nothing here
        // hides it again; the listener or caller must call hideIndicator().
        if (loadListener != null) {
            showIndicator();
            loadListener.onLoad(recyclerView, adapter);
        }
    }
}
