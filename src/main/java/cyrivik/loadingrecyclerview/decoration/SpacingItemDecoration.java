package cyrivik.loadingrecyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * SpacingItemDecoration is used to set padding between items
 *
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Margin left between items
     */
    private int leftSpacing;

    /**
     * Margin top between items
     */
    private int topSpacing;

    /**
     * Constructor of item decoration
     *
     * @param space
     */
    public SpacingItemDecoration(int space, int topSpacing) {
        this.leftSpacing = space;
        this.topSpacing = topSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires GridLayoutManager params. Any other layout manager throws
        // ClassCastException.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        // Example: with 3 spans of size 1, positions 0–2 have span index equal to position, so the
        // first row gets no top inset. Position 3 (span 0) gets topSpacing.
        int spanIndex = params.getSpanIndex();

        // Views being removed have no adapter position, so they get no inset.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);

            return;
        }

        // Left inset: none for the first column
        outRect.left = spanIndex == 0 ? 0 : leftSpacing;

        // Top inset: none when the span index equals the position
        outRect.top = spanIndex == position ? 0 : topSpacing;

        // Right inset
        outRect.right = 0;

        // Bottom inset
        outRect.bottom = 0;
    }
}
