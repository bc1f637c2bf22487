/*
 * Hosts four online music pages in a ViewPager with matching tabs. initialVariable builds the
 * pager adapter from the child fragment manager, and initialViewComponent then binds that adapter
 * to the pager and tab layout. initialVariable must therefore run first, or reading the lateinit
 * adapter throws. While the user scrolls, the page at the pager's current position is asked to
 * load.
 */
package com.android.apps.views.fragments.online

import android.os.Bundle
import android.support.v4.view.ViewPager
import com.android.apps.R
import com.android.apps.components.viewpager.adapter.FragmentContentPagerAdapter
import com.android.apps.utils.uiconfig.UIConfig
import com.android.apps.views.fragments.BaseFragment
import com.android.apps.views.fragments.online.featured.FeaturedFragment
import com.android.apps.views.fragments.online.mymusic.MyMusicFragment
import com.android.apps.views.fragments.online.playlist.PlaylistFragment
import com.android.apps.views.fragments.online.topfifty.TopFiftyFragment
import android.support.design.widget.TabLayout
import android.view.View

class OnlineContentFragment : BaseFragment() {
    /**
     * Both lookups search the given root view on every access, and nothing is cached.
     */
    private val View.tabLayoutFragmentOnline: TabLayout get() = findViewById(R.id.tabLayoutFragmentOnline)
    private val View.viewPagerFragmentOnline: ViewPager get() = findViewById(R.id.viewPagerFragmentOnline)
    private lateinit var mPagerAdapter: FragmentContentPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance, and with it the adapter it built, is kept across configuration changes.
        retainInstance = true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_app_online_content
    }

    override fun initialVariable() {
        // Tab order follows the order of these addFragment calls.
        mPagerAdapter = FragmentContentPagerAdapter(childFragmentManager).apply {
            addFragment(TopFiftyFragment())
            addFragment(FeaturedFragment())
            addFragment(PlaylistFragment())
            addFragment(MyMusicFragment())
        }
    }

    override fun initialViewComponent() {
        initializeViewPager()
    }

    private fun initializeViewPager() {
        view!!.tabLayoutFragmentOnline.setSelectedTabIndicatorColor(UIConfig.getPrimaryTextColor())
        // Unselected tabs keep the layout's default text colour and the selected tab uses the
        // primary text colour. The !! throws if the layout defines no tab text colours.
        view!!.tabLayoutFragmentOnline.setTabTextColors(view!!.tabLayoutFragmentOnline.tabTextColors?.defaultColor!!,
                UIConfig.getPrimaryTextColor())
        view!!.viewPagerFragmentOnline.adapter = mPagerAdapter
        // A limit equal to the page count keeps every page alive instead of destroying the ones
        // far from the current page.
        view!!.viewPagerFragmentOnline.offscreenPageLimit = mPagerAdapter.count
        view!!.tabLayoutFragmentOnline.setupWithViewPager(view!!.viewPagerFragmentOnline)
        view!!.viewPagerFragmentOnline.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            // ViewPager calls this repeatedly during one scroll, with position as the leftmost
            // visible page, so load() can reach the same page many times per swipe.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                (mPagerAdapter.getItem(position) as BaseFragment).load()
            }

            override fun onPageSelected(position: Int) {
            }

        })
    }

    override fun getFragmentIcon(): Int {
        return R.drawable.icon_disk
    }

    override fun getFragmentTitle(): String {
        return "Online Music"
    }
}
