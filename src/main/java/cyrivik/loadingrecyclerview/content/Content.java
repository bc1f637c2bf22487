package cyrivik.loadingrecyclerview.content;

import android.view.View;

import java.io.Serializable;

/**
 * Abstract content class
 * All custom of content must extends this class
 *
 */
public abstract class Content implements Serializable {

    /**
     * Required method to define view type for content - also, the same layout and view holder can be identified for one view type
     *
     * @return view type
     */
    public abstract int getViewType();

    /**
     * Required method to define layout id for this content
     *
     * @return
     */
    public abstract int getViewLayout();

    /**
     * Bind view holder; by default attaches a click listener that calls {@link #onItemClick(View)}
     *
     * @param holder view holder of this content
     * @param position: Position of this content
     */
    public void bindViewHolder(ContentViewHolder holder, final int position) {
        // Attach click listener for content view
        holder.view.setOnClickListener(new View.OnClickListener() {
            // A new listener is set on every bind, so a recycled view always calls the content it
            // is bound to now.
            @Override
            public final void onClick(View v) {
                // Subclasses that override bindViewHolder must call super to keep this click
                // behavior.
                onItemClick(v);
            }
        });
    }

    /**
     * Required method to implement action when content view is clicked
     *
     * @param view
     */
    public abstract void onItemClick(View view);
}
