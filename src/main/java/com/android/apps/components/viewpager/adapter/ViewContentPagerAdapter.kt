/*
 * Turns a ViewPager's own child views into pages, so nothing is created or destroyed: page n is
 * child n. The page count is the number of titles.
 */
package com.android.apps.components.viewpager.adapter

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup

/**
 * Pages that are the ViewPager's own child views (declared in its layout), titled in order.
 */
class ViewContentPagerAdapter : PagerAdapter() {
    private var mTitles: Array<out String> = arrayOf()

    /**
     * Give one title per child view; the notification makes the pager read the new count.
     */
    fun setTitle(vararg titles: String) {
        mTitles = titles
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any = container.getChildAt(position)

    /**
     * This is left empty, so the child stays in the pager to be shown again.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun getCount(): Int = mTitles.size

    override fun getPageTitle(position: Int): CharSequence = mTitles[position]
}
