package com.android.apps.views.fragments

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.apps.R
import com.android.apps.utils.fragmentmanager.FragmentUtils

/**
 * A detail screen pushed over the main tabs. Its frame ([getLayoutId]) holds the toolbar, titled
 * by [getFragmentTitle], whose back arrow pops the screen, and the empty state; the content
 * layout [getFragmentId] goes into the frame unless the frame is that layout already. Nothing
 * else asks a pushed screen for its content, so it loads as soon as it is set up.
 */
open class ChildFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_child

    open fun getFragmentId(): Int = R.layout.layout_child_list

    override fun getFragmentTitle(): String = ""

    open fun getEmptyLayoutIcon(): Int = R.drawable.drawable_music_folder_100px

    open fun getEmptyLayoutTitle(): String = ""

    open fun getEmptyLayoutContent(): String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        if (getFragmentId() != getLayoutId()) {
            inflater.inflate(getFragmentId(), view.findViewById<ViewGroup>(R.id.layoutChildContent), true)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        load()
    }

    override fun initialViewComponent() {
        view?.findViewById<Toolbar>(R.id.toolbarChildFragment)?.apply {
            title = getFragmentTitle()
            setNavigationIcon(R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener { FragmentUtils.pop(true) }
        }
    }

    fun showContent() {
        view?.findViewById<View>(R.id.layoutEmpty)?.visibility = View.GONE
        view?.findViewById<View>(R.id.listItems)?.visibility = View.VISIBLE
    }

    fun showEmptyLayout() {
        val view = view ?: return
        view.findViewById<View>(R.id.listItems)?.visibility = View.GONE
        view.findViewById<View>(R.id.layoutEmpty)?.visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.imageEmptyIcon)?.setImageResource(getEmptyLayoutIcon())
        view.findViewById<TextView>(R.id.textEmptyTitle)?.text = getEmptyLayoutTitle()
        view.findViewById<TextView>(R.id.textEmptyContent)?.text = getEmptyLayoutContent()
    }
}
