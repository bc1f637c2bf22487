/*
 * Fills one genre card with a banner image, looked up by resource name from the genre id, and a
 * two-column grid of the genre's items driven by GenreItemAdapter. The id and the list of string
 * pairs are given at construction, and every bind builds a fresh adapter from them. A click on the
 * card itself does nothing.
 */
package com.android.apps.components.content.genre;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import cyrivik.loadingrecyclerview.LoadingRecyclerView;
import cyrivik.loadingrecyclerview.content.Content;
import cyrivik.loadingrecyclerview.content.ContentViewHolder;

import com.android.apps.R;
import com.android.apps.components.adapter.GenreItemAdapter;
import com.android.apps.extensions.ExtensionsKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GenreContent extends Content {
    private final String id;
    private final List<Pair<String, String>> items;

    /**
     * Both arguments must be non-null. The list reference is stored as given, so later changes to
     * that list appear on the next bind.
     */
    public GenreContent(String id, List<Pair<String, String>> items) {
        super();
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.id = id;
        this.items = items;
    }

    /**
     * Empty, so a click on the card triggers nothing from this class.
     */
    @Override
    public final void onItemClick(View view) {
    }

    public final String getId() {
        return id;
    }

    public final List<Pair<String, String>> getItems() {
        return items;
    }

    @Override
    public final void bindViewHolder(ContentViewHolder holder, int position) {
        super.bindViewHolder(holder, position);
        if (holder != null) {
            ImageView imageView = holder.findViewById(R.id.imageGenreBanner);
            if (imageView != null) {
                // Banner drawable is looked up by name: "<genre id>_text"
                String resourceName = id + "_text";
                Context context = imageView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                // A null result from getResourceIdentifier leaves the banner image as it was. No
                // exception is raised.
                Integer resourceIdentifier = ExtensionsKt.getResourceIdentifier(resourceName, context, "drawable");
                if (resourceIdentifier != null) {
                    imageView.setImageResource(resourceIdentifier.intValue());
                }
            }
        }
        if (holder != null) {
            LoadingRecyclerView listItems = holder.findViewById(com.app.mp3.music.player4.R.id.listItems);
            // The adapter gets both the genre id and the item pairs, so the grid is rebuilt from
            // current state on every bind.
            listItems.setAdapter(new GenreItemAdapter(id, items));
            Intrinsics.checkExpressionValueIsNotNull(listItems, "it");
            // Two columns fill left to right, so five items make three rows, and the last row
            // holds one item.
            listItems.setLayoutManager(new GridLayoutManager(holder.getContext(), 2));
            // The dividers added at an earlier bind of this card's view stay in place.
            if (listItems.getRecyclerView().getItemDecorationCount() > 0) {
                return;
            }
            // One divider resource serves both decorations. If it is missing, throwNpe ends the
            // bind with a NullPointerException.
            Drawable drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.drawable_genre_item_divider);
            // VERTICAL draws dividers between rows. The second decoration, HORIZONTAL, draws them
            // between columns, which gives grid lines in both directions.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(holder.getContext(), DividerItemDecoration.VERTICAL);
            // mutate() keeps changes to this divider from reaching other users of the same cached
            // drawable state.
            Drawable mutate = drawable != null ? drawable.mutate() : null;
            if (mutate == null) {
                Intrinsics.throwNpe();
            }
            dividerItemDecoration.setDrawable(mutate);
            listItems.addItemDecoration(dividerItemDecoration);
            DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(holder.getContext(), DividerItemDecoration.HORIZONTAL);
            Drawable mutate2 = drawable != null ? drawable.mutate() : null;
            if (mutate2 == null) {
                Intrinsics.throwNpe();
            }
            dividerItemDecoration2.setDrawable(mutate2);
            listItems.addItemDecoration(dividerItemDecoration2);
        }
    }

    @Override
    public final int getViewLayout() {
        return R.layout.item_genre;
    }

    @Override
    public final int getViewType() {
        return R.layout.item_genre;
    }
}
