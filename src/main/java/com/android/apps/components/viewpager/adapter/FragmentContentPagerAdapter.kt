/*
 * Backs a ViewPager with fragments in the order they were added, and the pager reads items and
 * titles by position. Adding a fragment does not notify the pager, so fragments should be added
 * before the pager reads the count.
 */
package com.android.apps.components.viewpager.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.android.apps.views.fragments.BaseFragment

/**
 * Pages of screens, titled by their [BaseFragment.getFragmentTitle].
 */
class FragmentContentPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    private val mFragments = ArrayList<BaseFragment>()

    fun addFragment(fragment: BaseFragment) {
        mFragments.add(fragment)
    }

    override fun getItem(position: Int): Fragment = mFragments[position]

    override fun getCount(): Int = mFragments.size

    override fun getPageTitle(position: Int): CharSequence = mFragments[position].getFragmentTitle()
}
