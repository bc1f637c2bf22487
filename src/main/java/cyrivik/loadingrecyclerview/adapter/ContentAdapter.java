package cyrivik.loadingrecyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cyrivik.loadingrecyclerview.content.Content;
import cyrivik.loadingrecyclerview.content.ContentViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for content view holder
 *
 */

public class ContentAdapter extends RecyclerView.Adapter<ContentViewHolder> {
    /**
     * This is the key for the no-item layout in mListLayoutId, so content view types must not use
     * -1.
     */
    private static final int ITEM_VIEW_TYPE_NO_ITEM = -1;//defined for no content layout

    private boolean isShowNoItemLayout = false;

    private List<Content> mListContent;
    /**
     * The first content added for a view type fixes its layout. Later contents with the same type
     * but another layout are ignored.
     */
    private SparseIntArray mListLayoutId;// the View Type -> Layout id mapping
    private int mCurrentSelectedIndex;

    /**
     * Constructor
     */
    public ContentAdapter() {
        mCurrentSelectedIndex = 0;
        mListContent = new ArrayList<>();
        mListLayoutId = new SparseIntArray();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1. Inflate the correct layout parsing from ViewType
        int layoutId = mListLayoutId.get(viewType);
        // viewType must be registered through addContent or setNoItemLayoutId. An unknown type
        // gives layout id 0.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        if (holder.getItemViewType() != ITEM_VIEW_TYPE_NO_ITEM) {
            final int contentIndex = holder.getAdapterPosition();
            mListContent.get(contentIndex).bindViewHolder(holder, contentIndex);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All three conditions must hold. getItemCount reports one row under the same three, and
        // that row maps here.
        if (isShowNoItemLayout && getListContent().size() == 0 && mListLayoutId.indexOfKey(ITEM_VIEW_TYPE_NO_ITEM) >= 0) {
            return ITEM_VIEW_TYPE_NO_ITEM;
        } else {

            return mListContent.get(position).getViewType();
        }
    }

    @Override
    public int getItemCount() {
        // This single row is the placeholder when no content exists and its layout is set.
        if (isShowNoItemLayout && mListContent.size() == 0 && mListLayoutId.indexOfKey(ITEM_VIEW_TYPE_NO_ITEM) >= 0) {
            return 1;
        }

        return mListContent.size();
    }

    /**
     * Add content to adapter
     *
     * @param content
     */
    public void addContent(Content content) {
        // addContent, clear and removeContent do not notify the adapter. The caller must call the
        // matching notify method.
        mListContent.add(content);
        if (mListLayoutId.indexOfKey(content.getViewType()) < 0) {
            mListLayoutId.put(content.getViewType(), content.getViewLayout());
        }
    }

    /**
     * Clear all contents
     */
    public void clear() {
        mListContent.clear();
    }

    /**
     * Return content object at position
     *
     * @param index Position of object
     * @return
     */
    public Content getContent(int index) {
        return mListContent.get(index);
    }

    /**
     * Get position of content
     *
     * @param content
     * @return
     */
    public int getItemPosition(Content content) {
        // This uses equals and returns -1 when the content is absent.
        return mListContent.indexOf(content);
    }

    /**
     * Return the list of contents
     *
     * @return List<Content>
     */
    public List<Content> getListContent() {
        return mListContent;
    }

    /**
     * Check whether the no-item layout must be visible
     *
     * @return bool
     */
    public boolean isShowNoItemLayout() {
        return isShowNoItemLayout;
    }

    /**
     * Show/Hide no-item layout
     *
     * @param showNoItemLayout
     */
    public ContentAdapter setShowNoItemLayout(boolean showNoItemLayout) {
        isShowNoItemLayout = showNoItemLayout;

        return this;
    }

    /**
     * Get current selected index in content
     *
     * @return
     */
    public int getCurrentSelectedIndex() {
        return mCurrentSelectedIndex;
    }

    /**
     * Set current selected index
     *
     * @param currentSelectedIndex
     */
    public ContentAdapter setCurrentSelectedIndex(int currentSelectedIndex) {
        mCurrentSelectedIndex = currentSelectedIndex;

        return this;
    }

    /**
     * Set layout id for no-item view
     *
     * @param noItemLayoutId
     * @return
     */
    public ContentAdapter setNoItemLayoutId(int noItemLayoutId) {
        mListLayoutId.put(ITEM_VIEW_TYPE_NO_ITEM, noItemLayoutId);

        return this;
    }

    /**
     * Remove content by index
     *
     * @param contentIndex position of content
     */
    public void removeContent(int contentIndex) {
        mListContent.remove(contentIndex);
    }
}
