/*
 * Represents one video stream as a recycler list item, keeping its stream URI and an optional
 * in-memory thumbnail bitmap. Binding lets the parent bind first, then fills the shared stream
 * item layout with thumbnail, title and subtitle, and wires the more button to open the action
 * bottom sheet for this item. The layout resource id doubles as the view type.
 */
package com.android.apps.components.content.video;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cyrivik.loadingrecyclerview.content.ContentViewHolder;

import com.android.apps.R;
import com.android.apps.components.content.stream.StreamContent;
import com.android.apps.views.fragments.action.ActionBottomSheetFragment;
import com.facebook.drawee.view.SimpleDraweeView;

public final class VideoContent extends StreamContent {
    private final String streamUri;
    private final Bitmap thumbnailBitmap;

    public final String getStreamUri() {
        return this.streamUri;
    }

    public final Bitmap getThumbnailBitmap() {
        return this.thumbnailBitmap;
    }

    public VideoContent(String id, String title, String subTitle, String streamUri, Bitmap bitmap) {
        // The stream URI goes to the parent and is also kept here, and the stream type is always
        // VIDEO.
        super(id, title, subTitle, streamUri, StreamContentType.VIDEO);
        this.streamUri = streamUri;
        this.thumbnailBitmap = bitmap;
    }

    @Override
    public final void bindViewHolder(ContentViewHolder holder, int position) {
        super.bindViewHolder(holder, position);
        if (holder != null) {
            SimpleDraweeView imageViewThumb = holder.findViewById(R.id.imageStreamContent);
            Bitmap bitmap = this.thumbnailBitmap;
            if (bitmap != null) {
                // A recycled bitmap can no longer be drawn, so it is skipped, leaving the view's
                // current image in place.
                if (!bitmap.isRecycled()) {
                    imageViewThumb.setImageBitmap(bitmap);
                }
            }
            TextView textViewTitle = holder.findViewById(com.app.mp3.music.player4.R.id.textStreamContentTitle);
            if (textViewTitle != null) {
                textViewTitle.setText(getTitle());
            }
            TextView textViewSubtitle = holder.findViewById(R.id.textStreamContentSubTitle);
            if (textViewSubtitle != null) {
                textViewSubtitle.setText(getSubTitle());
            }
            ImageView imageViewMore = holder.findViewById(R.id.imageButtonMore);
            if (imageViewMore != null) {
                // The listener captures this item, so the bottom sheet acts on the video bound
                // here; rebinding the holder replaces the listener.
                imageViewMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ActionBottomSheetFragment.Companion.show(VideoContent.this);
                    }
                });
            }
        }
    }

    @Override
    public final int getViewLayout() {
        return R.layout.item_stream_content;
    }

    @Override
    public final int getViewType() {
        // Using the layout id as the view type lets holders be reused across items that return the
        // same id.
        return R.layout.item_stream_content;
    }

    @Override
    public final void onItemClick(View view) {
    }
}
