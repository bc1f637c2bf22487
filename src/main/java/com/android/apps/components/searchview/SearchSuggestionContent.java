/*
 * Represents one search suggestion as a recycler list item, drawn in one of two layouts chosen by
 * its style. The style decides both layout and view type, so list and block suggestions never
 * share holders. Binding only writes the suggestion text into the row.
 */
package com.android.apps.components.searchview;

import android.view.View;
import android.widget.TextView;

import cyrivik.loadingrecyclerview.content.Content;
import cyrivik.loadingrecyclerview.content.ContentViewHolder;

import com.android.apps.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchSuggestionContent extends Content {
    private final String mSuggestionText;
    private final SuggestionStyle mStyle;

    /**
     * LIST selects the simple layout; BLOCK selects the other one.
     */
    public enum SuggestionStyle {
        LIST,
        BLOCK;
    }

    // Default-argument constructor: when the mask has bit value 2 set, the style defaults to LIST.
    public SearchSuggestionContent(String suggestionText, SuggestionStyle suggestionStyle, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 2 matters: a mask of 2 or 3 forces LIST whatever style is passed, while 0 or 1
        // keeps the given style.
        this(suggestionText, (defaultsMask & 2) != 0 ? SuggestionStyle.LIST : suggestionStyle);
    }

    public SearchSuggestionContent(String mSuggestionText, SuggestionStyle style) {
        super();
        this.mSuggestionText = mSuggestionText;
        this.mStyle = style;
    }

    @Override
    public final int getViewLayout() {
        // Any style other than LIST, including null, falls through to the second layout.
        if (this.mStyle == SuggestionStyle.LIST) {
            return R.layout.item_search_suggestion_simple;
        }
        return R.layout.item_search_suggestion_1;
    }

    @Override
    public final int getViewType() {
        // Must stay in step with getViewLayout so each view type maps to exactly one layout.
        if (this.mStyle == SuggestionStyle.LIST) {
            return R.layout.item_search_suggestion_simple;
        }
        return R.layout.item_search_suggestion_1;
    }

    @Override
    public final void bindViewHolder(ContentViewHolder holder, int position) {
        super.bindViewHolder(holder, position);
        if (holder != null) {
            TextView textViewSuggestion = holder.findViewById(R.id.textSuggestionText);
            if (textViewSuggestion != null) {
                textViewSuggestion.setText(this.mSuggestionText);
            }
        }
    }

    /**
     * Returns the text exactly as passed to the constructor.
     */
    public final String getSuggestionText() {
        return this.mSuggestionText;
    }

    @Override
    public final void onItemClick(View view) {
    }
}
