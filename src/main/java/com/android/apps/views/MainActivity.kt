package com.android.apps.views

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import com.android.apps.App
import com.android.apps.R
import com.android.apps.components.services.BackgroundMusicStreamingServices
import com.android.apps.components.viewpager.adapter.FragmentContentPagerAdapter
import com.android.apps.utils.fragmentmanager.FragmentUtils
import com.android.apps.utils.uiconfig.UIConfig
import com.android.apps.views.fragments.BaseFragment
import com.android.apps.views.fragments.local.album.DeviceAlbumFragment
import com.android.apps.views.fragments.local.artists.DeviceArtistsFragment
import com.android.apps.views.fragments.local.songs.DeviceSongsFragment
import com.android.apps.views.fragments.online.OnlineContentFragment
import com.android.apps.views.fragments.video.playlist.DeviceVideoPlaylistFragment
import com.android.apps.views.fragments.video.videos.DeviceVideoFragment
import com.android.apps.components.dialog.NotifyDialog
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The app's one screen: a toolbar, the main tabs that the UI config names, and a container over
 * them where detail screens are pushed; back pops them first.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.toolbarMain))
        FragmentUtils.init(supportFragmentManager, R.id.layoutFragmentContainer)
        NotifyDialog.init(findViewById(R.id.layoutMainRoot))
        startService(Intent(this, BackgroundMusicStreamingServices::class.java))
        (application as App).configLoaded.observeOn(AndroidSchedulers.mainThread()).subscribe { initializeTabs() }
    }

    private fun initializeTabs() {
        findViewById<Toolbar>(R.id.toolbarMain).setBackgroundColor(UIConfig.getHeaderColor())
        val pagerAdapter = FragmentContentPagerAdapter(supportFragmentManager)
        UIConfig.getMainTabs().mapNotNull { createTab(it) }.forEach { pagerAdapter.addFragment(it) }
        val viewPager = findViewById<ViewPager>(R.id.viewPagerMain)
        val tabLayout = findViewById<TabLayout>(R.id.tabLayoutMain)
        tabLayout.setBackgroundColor(UIConfig.getHeaderColor())
        viewPager.adapter = pagerAdapter
        // Every tab stays alive, as in the online tab's own pager: a screen is never rebuilt.
        viewPager.offscreenPageLimit = pagerAdapter.count
        tabLayout.setupWithViewPager(viewPager)
        // As in the online tab's own pager: the page in view is asked to load its content.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                (pagerAdapter.getItem(position) as BaseFragment).load()
            }
        })
        for (index in 0 until pagerAdapter.count) {
            val icon = (pagerAdapter.getItem(index) as BaseFragment).getFragmentIcon()
            if (icon != 0) tabLayout.getTabAt(index)?.setIcon(icon)
        }
        viewPager.currentItem = UIConfig.getMainTabActiveIndex().coerceIn(0, maxOf(0, pagerAdapter.count - 1))
    }

    private fun createTab(name: String): BaseFragment? = when (name) {
        "online_music" -> OnlineContentFragment()
        "soundcloud_featured" -> com.android.apps.views.fragments.soundcloud.featured.FeaturedFragment()
        "soundcloud_playlist" -> com.android.apps.views.fragments.soundcloud.playlist.PlaylistFragment()
        "soundcloud_my_music" -> com.android.apps.views.fragments.soundcloud.mymusic.MyMusicFragment()
        "songs" -> DeviceSongsFragment()
        "albums" -> DeviceAlbumFragment()
        "artists" -> DeviceArtistsFragment()
        "videos" -> if (UIConfig.isEnableLocalVideoTab()) DeviceVideoFragment() else null
        "video_playlists" -> if (UIConfig.isEnableLocalVideoTab()) DeviceVideoPlaylistFragment() else null
        else -> null
    }

    override fun onBackPressed() {
        if (!FragmentUtils.pop(true)) super.onBackPressed()
    }
}
