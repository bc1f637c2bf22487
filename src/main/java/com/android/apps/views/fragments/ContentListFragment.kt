package com.android.apps.views.fragments

import com.android.apps.R
import cyrivik.loadingrecyclerview.LoadingRecyclerView
import cyrivik.loadingrecyclerview.adapter.ContentAdapter
import cyrivik.loadingrecyclerview.content.Content

/**
 * A main tab that shows the rows [getContents] gives, in one list, as soon as its view is set up.
 */
abstract class ContentListFragment : BaseFragment() {

    abstract fun getContents(): List<Content>

    override fun getLayoutId(): Int = R.layout.layout_child_list

    override fun initialViewComponent() {
        val adapter = ContentAdapter()
        getContents().forEach { adapter.addContent(it) }
        requireView().findViewById<LoadingRecyclerView>(R.id.listItems).setAdapter(adapter)
    }
}
