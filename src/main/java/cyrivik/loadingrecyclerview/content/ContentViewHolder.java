package cyrivik.loadingrecyclerview.content;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder for contents
 *
 */

public final class ContentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Mandatory field: ROOT view
     */
    View view;

    /**
     * Constructor
     *
     * @param itemView
     */
    public ContentViewHolder(View itemView) {
        super(itemView);

        // This is the same view as itemView. It is package-private so Content can reach it
        // directly.
        this.view = itemView;
    }

    /**
     * Shortcut for {@link View#findViewById(int)} on the root view
     *
     * @param id: Id of view
     * @param <T>: Class extends View
     * @return
     */
    public final <T extends View> T findViewById(int id) {
        // The cast is unchecked. A wrong T fails with ClassCastException at the caller, and a
        // missing id returns null.
        return (T) view.findViewById(id);
    }

    /**
     * Return the context of this view holder
     *
     * @return Context
     */
    public final Context getContext() {
        return this.view.getContext();
    }

    /**
     * Get root view
     *
     * @return
     */
    public final View getView() {
        return this.view;
    }
}
