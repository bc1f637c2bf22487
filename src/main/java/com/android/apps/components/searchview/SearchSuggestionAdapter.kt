package com.android.apps.components.searchview

import cyrivik.loadingrecyclerview.adapter.ContentAdapter
import cyrivik.loadingrecyclerview.content.ContentViewHolder

/**
 * The suggestions of a [SearchView]: a tapped suggestion becomes the search view's query and is
 * submitted (the rows leave their clicks to this list).
 */
class SearchSuggestionAdapter : ContentAdapter() {

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val suggestion = getContent(holder.adapterPosition) as? SearchSuggestionContent ?: return
        holder.itemView.setOnClickListener { view ->
            var parent = view.parent
            while (parent != null && parent !is SearchView) parent = parent.parent
            (parent as? SearchView)?.setQuery(suggestion.suggestionText)
        }
    }
}
