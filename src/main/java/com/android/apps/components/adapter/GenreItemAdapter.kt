package com.android.apps.components.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.android.apps.R
import com.android.apps.utils.fragmentmanager.FragmentUtils
import com.android.apps.views.fragments.artist.ArtistDetailsFragment
import cyrivik.loadingrecyclerview.content.ContentViewHolder

/**
 * The items of one genre, each shown by its name (the pair's first value); a tap opens the
 * artist page of its channel (the second value).
 */
class GenreItemAdapter(private val genreId: String, private val items: List<Pair<String, String>>)
    : RecyclerView.Adapter<ContentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder =
            ContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_genre_item, parent, false))

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        holder.findViewById<TextView>(R.id.textGenreItem).text = items[position].first
        holder.itemView.setOnClickListener {
            FragmentUtils.push(ArtistDetailsFragment.getInstance(items[position].second, items[position].first, ""), true)
        }
    }

    override fun getItemCount(): Int = items.size
}
