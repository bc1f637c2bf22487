package android.support.v7.widget.util;

import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;

/**
 * Callback that forwards list change notifications to a RecyclerView.Adapter.
 */
public abstract class SortedListAdapterCallback<T2> extends SortedList.Callback<T2> {
    /**
     * The adapter receives every notification. This class only forwards calls to it and never
     * changes any data itself.
     */
    final RecyclerView.Adapter mAdapter;

    /**
     * Creates a SortedListAdapterCallback for the given adapter.
     *
     * @param adapter The Adapter which should receive the updates.
     */
    public SortedListAdapterCallback(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
    }

    public void onInserted(int position, int count) {
        mAdapter.notifyItemRangeInserted(position, count);
    }

    public void onRemoved(int position, int count) {
        mAdapter.notifyItemRangeRemoved(position, count);
    }

    /**
     * This moves a single item, so there is no count. The positions are passed through unchanged.
     */
    public void onMoved(int fromPosition, int toPosition) {
        mAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count) {
        mAdapter.notifyItemRangeChanged(position, count);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // The payload reaches the adapter unchanged, so it can apply a partial bind instead of a
        // full rebind.
        mAdapter.notifyItemRangeChanged(position, count, payload);
    }

}
