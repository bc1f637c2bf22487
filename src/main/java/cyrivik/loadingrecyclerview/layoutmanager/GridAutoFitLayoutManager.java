/*
 * Grid layout manager that, before each layout pass, forces every attached child to an equal
 * column width. The width is the manager's width minus its horizontal padding, divided by the span
 * count, less widthDecrement. resetWidthDecrement sets that decrement back to zero. The
 * constructors pass straight through to GridLayoutManager and store the context.
 */
package cyrivik.loadingrecyclerview.layoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class GridAutoFitLayoutManager extends GridLayoutManager {

    private Context context;
    private int widthDecrement;

    public GridAutoFitLayoutManager(Context context, int spanCount) {
        super(context, spanCount);

        this.context = context;
    }

    public GridAutoFitLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);

        this.context = context;
    }

    public GridAutoFitLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.context = context;
    }

    /**
     * Returns this so the call can be chained.
     */
    public final GridAutoFitLayoutManager resetWidthDecrement() {
        this.widthDecrement = 0;

        return this;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return super.generateLayoutParams(lp);
    }

    /**
     * Sizes each child to an equal share of the available width before laying out.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only children already attached are resized; views that super.onLayoutChildren adds keep
        // their own widths until the next pass.
        if (getChildCount() > 0) {
            for (int index = 0; index < getChildCount(); index++) {
                View child = getChildAt(index);
                ViewGroup.LayoutParams lp = child.getLayoutParams();

                // Integer division drops any remainder. For example, width 1080 with 20 px padding
                // per side and 4 spans gives 1040 / 4 = 260, and a decrement of 0 leaves 260 px.
                lp.width = (this.getWidth() - this.getPaddingLeft() - this.getPaddingRight()) / getSpanCount() - widthDecrement;

                child.setLayoutParams(lp);
            }
        }

        // Called after the widths are set, so the grid lays children out with the updated params.
        super.onLayoutChildren(recycler, state);
    }
}
