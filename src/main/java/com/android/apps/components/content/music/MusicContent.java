/*
 * Fills a music-track row in the shared stream-item layout with a fixed square image, the title,
 * the subtitle and an in-memory thumbnail bitmap. The overflow button opens
 * ActionBottomSheetFragment for this item, while a plain row click does nothing. The stream URI is
 * fixed, but setThumbnailBitmap can replace the bitmap, and the new one is shown on the next bind.
 */
package com.android.apps.components.content.music;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cyrivik.loadingrecyclerview.content.ContentViewHolder;

import com.android.apps.components.content.stream.StreamContent;
import com.android.apps.extensions.ExtensionsKt;
import com.android.apps.views.fragments.action.ActionBottomSheetFragment;
import com.app.mp3.music.player4.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import kotlin.jvm.internal.Intrinsics;

public final class MusicContent extends StreamContent {
    private final String streamUri;
    private Bitmap thumbnailBitmap;

    /**
     * The first four strings go to StreamContent tagged MUSIC. thumbnailBitmap alone may be null,
     * and any other null argument fails the Kotlin non-null check.
     */
    public MusicContent(String id, String title, String subTitle, String thumbnail, String streamUri, Bitmap thumbnailBitmap) {
        super(id, title, subTitle, thumbnail, StreamContentType.MUSIC);
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(subTitle, "subTitle");
        Intrinsics.checkParameterIsNotNull(thumbnail, "thumbnail");
        Intrinsics.checkParameterIsNotNull(streamUri, "streamUri");
        this.streamUri = streamUri;
        this.thumbnailBitmap = thumbnailBitmap;
    }

    @Override
    public final void onItemClick(View view) {
    }

    @Override
    public final void bindViewHolder(ContentViewHolder holder, int position) {
        super.bindViewHolder(holder, position);
        if (holder != null) {
            TextView textView = holder.findViewById(R.id.textStreamContentTitle);
            if (textView != null) {
                textView.setText(getTitle());
            }
            SimpleDraweeView simpleDraweeView = holder.findViewById(com.android.apps.R.id.imageStreamContent);
            if (simpleDraweeView != null) {
                // Aspect ratio 1.0, together with equal width and height of 60 (through getPx),
                // keeps the image square.
                simpleDraweeView.setAspectRatio(1.0f);
                simpleDraweeView.getLayoutParams().width = (int) ExtensionsKt.getPx(60);
                simpleDraweeView.getLayoutParams().height = (int) ExtensionsKt.getPx(60);
                simpleDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                // The field is copied to a local so the check and the call see the same value. A
                // null bitmap sets nothing here.
                Bitmap bitmap = thumbnailBitmap;
                if (bitmap != null) {
                    simpleDraweeView.setImageBitmap(bitmap);
                }
            }
            TextView textView2 = holder.findViewById(com.android.apps.R.id.textStreamContentSubTitle);
            if (textView2 != null) {
                textView2.setText(getSubTitle());
            }
            ImageView imageView = holder.findViewById(com.android.apps.R.id.imageButtonMore);
            if (imageView != null) {
                // Each bind sets a new listener that replaces the earlier one, so a recycled
                // button always opens the sheet for the item bound last.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ActionBottomSheetFragment.Companion.show(MusicContent.this);
                    }
                });
            }
        }
    }

    public final String getStreamUri() {
        return streamUri;
    }

    public final Bitmap getThumbnailBitmap() {
        return thumbnailBitmap;
    }

    /**
     * Accepts null. The change appears only after the row is bound again, because bindViewHolder
     * reads the field then.
     */
    public final void setThumbnailBitmap(Bitmap bitmap) {
        this.thumbnailBitmap = bitmap;
    }

    @Override
    public final int getViewLayout() {
        return com.android.apps.R.layout.item_stream_content;
    }

    /**
     * This shares a view type with other item_stream_content rows, so bindViewHolder must reset
     * every view it relies on.
     */
    @Override
    public final int getViewType() {
        return com.android.apps.R.layout.item_stream_content;
    }
}
