/*
 * Fills a sponsored row in the shared stream-item layout. It hides the overflow button and the
 * subtitle, shows the thumbnail or a placeholder with the ad text, and marks the row with an "Ad"
 * label. A click passes packageId to showStoreView. The three strings are fixed at construction
 * and only read afterwards, so a recycled view can be bound again at any time.
 */
package com.android.apps.components.content.ad;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cyrivik.loadingrecyclerview.content.Content;
import cyrivik.loadingrecyclerview.content.ContentViewHolder;

import com.android.apps.R;
import com.android.apps.extensions.ExtensionsKt;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AdHorizontalContent extends Content {
    private final String thumbnail;
    private final String text;
    private final String packageId;

    /**
     * All three arguments must be non-null, and a null fails the Kotlin parameter check before any
     * field is set. An empty thumbnail is allowed and selects the placeholder at bind time.
     */
    public AdHorizontalContent(String thumbnail, String text, String packageId) {
        super();
        Intrinsics.checkParameterIsNotNull(thumbnail, "thumbnail");
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        this.thumbnail = thumbnail;
        this.text = text;
        this.packageId = packageId;
    }

    @Override
    public final void bindViewHolder(ContentViewHolder holder, int position) {
        super.bindViewHolder(holder, position);
        if (holder != null) {
            ImageView imageButtonMore = holder.findViewById(R.id.imageButtonMore);
            if (imageButtonMore != null) {
                // Ad rows show no overflow button, and it takes no space.
                imageButtonMore.setVisibility(View.GONE);
            }
            SimpleDraweeView simpleDraweeView = holder.findViewById(R.id.imageStreamContent);
            if (simpleDraweeView != null) {
                GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
                Intrinsics.checkExpressionValueIsNotNull(hierarchy, "hierarchy");
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                // Adds 5 (through getPx) above and below the image over a black background, which
                // frames the thumbnail inside the row.
                simpleDraweeView.setPadding(0, (int) ExtensionsKt.getPx(5), 0, (int) ExtensionsKt.getPx(5));
                simpleDraweeView.setBackgroundColor(ContextCompat.getColor(simpleDraweeView.getContext(), R.color.black));
                // isBlank treats empty and whitespace-only strings alike, so both "" and "  " load
                // the bundled drawable_download image instead of a URI.
                if (!StringsKt.isBlank(thumbnail)) {
                    simpleDraweeView.setImageURI(thumbnail);
                } else {
                    simpleDraweeView.setActualImageResource(R.drawable.drawable_download);
                }
            }
            TextView textView = holder.findViewById(com.app.mp3.music.player4.R.id.textStreamContentTitle);
            if (textView != null) {
                textView.setText(text);
            }
            TextView textView2 = holder.findViewById(R.id.textStreamContentSubTitle);
            if (textView2 != null) {
                textView2.setVisibility(View.GONE);
            }
            TextView textView3 = holder.findViewById(R.id.textItemPosition);
            if (textView3 != null) {
                // The position label view carries the literal "Ad" tag.
                textView3.setVisibility(View.VISIBLE);
                textView3.setText("Ad");
            }
        }
    }

    @Override
    public final void onItemClick(View view) {
        Context context;
        // With no view or no context, nothing happens.
        if (view != null && (context = view.getContext()) != null) {
            ExtensionsKt.showStoreView(context, packageId);
        }
    }

    @Override
    public final int getViewLayout() {
        return R.layout.item_stream_content;
    }

    /**
     * The view type equals the layout id, so these rows share recycled views with other
     * item_stream_content rows. That is why each visibility is set explicitly on bind.
     */
    @Override
    public final int getViewType() {
        return R.layout.item_stream_content;
    }
}
