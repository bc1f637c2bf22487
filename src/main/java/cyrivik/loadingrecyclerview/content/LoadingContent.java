/*
 * Supplies a list row that shows a loading indicator, using view type 90 and the
 * item_loading_content layout. On bind it applies the stored color and indicator name, then shows
 * the indicator. LoadingRecyclerView updates both fields through its setters.
 */
package cyrivik.loadingrecyclerview.content;

import android.graphics.Color;
import android.view.View;

import cyrivik.loadingrecyclerview.R;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Indicator content
 *
 */
public final class LoadingContent extends Content {
    public int indicatorColor = Color.parseColor("#cccccc");
    public String indicatorName = "BallBeatIndicator";

    @Override
    public final int getViewType() {
        return 90;
    }

    @Override
    public final int getViewLayout() {
        return R.layout.item_loading_content;
    }

    @Override
    public final void onItemClick(View view) {
    }

    @Override
    public final void bindViewHolder(ContentViewHolder holder, int position) {
        // Keeps the base click listener, whose onItemClick here does nothing.
        super.bindViewHolder(holder, position);

        AVLoadingIndicatorView indicator = holder.findViewById(R.id.view_indicator);

        if (indicator != null) {
            if (indicatorColor != -1) {
                indicator.setIndicatorColor(indicatorColor);
            }

            // An empty name leaves whatever indicator the layout already declares.
            if (!"".equals(indicatorName)) {
                indicator.setIndicator(this.indicatorName);
            }
            indicator.show();
        }
    }
}
