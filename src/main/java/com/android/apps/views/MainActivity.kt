/*
 * Hosts the toolbar with its search, the configured main tabs, and the container for pushed
 * screens. onCreate registers that container with FragmentUtils and starts the streaming service.
 * Building the tabs waits until the app's config stream emits, because the tab names, colours and
 * start tab come from UIConfig. Search is set up right away: it shows keywords from UIConfig
 * before typing and live suggestions from Youtube while typing. Back pops pushed screens first,
 * and only then counts toward the rate card or leaving.
 */
package com.android.apps.views

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.app.AlertDialog
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Menu
import com.android.apps.App
import com.android.apps.R
import com.android.apps.components.services.BackgroundMusicStreamingServices
import com.android.apps.components.viewpager.adapter.FragmentContentPagerAdapter
import com.android.apps.utils.fragmentmanager.FragmentUtils
import com.android.apps.utils.prefs.PreferencesUtils
import com.android.apps.utils.uiconfig.UIConfig
import com.android.apps.views.fragments.BaseFragment
import com.android.apps.views.fragments.local.album.DeviceAlbumFragment
import com.android.apps.views.fragments.local.artists.DeviceArtistsFragment
import com.android.apps.views.fragments.local.songs.DeviceSongsFragment
import com.android.apps.views.fragments.online.OnlineContentFragment
import com.android.apps.views.fragments.video.playlist.DeviceVideoPlaylistFragment
import com.android.apps.views.fragments.video.videos.DeviceVideoFragment
import com.android.apps.components.dialog.NotifyDialog
import com.android.apps.components.searchview.SearchSuggestionContent
import com.android.apps.components.searchview.SearchView
import com.android.apps.utils.location.DeviceLocation
import com.android.apps.utils.youtube.Youtube
import com.android.apps.views.fragments.artist.ArtistDetailsFragment
import com.android.apps.views.fragments.chart.ChartFragment
import com.android.apps.views.fragments.editorchoice.EditorChoiceFragment
import com.android.apps.views.fragments.genre.GenreFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import zaltefen.ratingview.RateAppView

/**
 * The app's one screen: a toolbar, the main tabs that the UI config names, and a container over
 * them where detail screens are pushed; back pops them first.
 */
class MainActivity : AppCompatActivity() {
    /**
     * The suggestion request in flight. It is disposed before each new query, so a slow older
     * answer cannot overwrite newer suggestions.
     */
    private var mSuggestionRequest: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.toolbarMain))
        // Must run before any push or pop, including those from the chart menu item and from
        // submitting a search.
        FragmentUtils.init(supportFragmentManager, R.id.layoutFragmentContainer)
        NotifyDialog.init(findViewById(R.id.layoutMainRoot))
        startService(Intent(this, BackgroundMusicStreamingServices::class.java))
        (application as App).configLoaded.observeOn(AndroidSchedulers.mainThread()).subscribe { initializeTabs() }
        initializeSearch()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // The search view is bound to its menu item here, because the menu exists only once this
        // method runs.
        findViewById<SearchView>(R.id.searchViewMain).setMenuItem(menu.findItem(R.id.menu_search))
        // Opens the chart screen on the back stack; returning true marks the click as handled.
        menu.findItem(R.id.menu_charts).setOnMenuItemClickListener { FragmentUtils.push(ChartFragment(), true); true }
        return true
    }

    /**
     * Search in the toolbar: the country's keywords before typing, the suggest service's while
     * typing; a submitted query (typed or a tapped suggestion) opens its results page.
     */
    private fun initializeSearch() {
        val searchView = findViewById<SearchView>(R.id.searchViewMain)
        // Shows keywords for the device's location as blocks. It is used when search opens and
        // whenever the query is cleared.
        val showKeywords = {
            searchView.setSuggestions(UIConfig.getSearchSuggestionKeyword(DeviceLocation.get())
                    .map { SearchSuggestionContent(it, SearchSuggestionContent.SuggestionStyle.BLOCK) })
        }
        searchView.setIsClearResultWhenClose(true)
        searchView.setSearchViewVisibleChanged { visible -> if (visible) showKeywords() }
        searchView.setOnQueryTextChanged { query ->
            mSuggestionRequest?.dispose()
            // A blank query cancels any request and falls back to the keywords. Any other text
            // asks the suggest service, shows its answer as list rows, and logs errors.
            if (query.isBlank()) showKeywords()
            else mSuggestionRequest = Youtube.getSuggestionSearchQuery(query).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ suggestions -> searchView.setSuggestions(suggestions.map { SearchSuggestionContent(it, SearchSuggestionContent.SuggestionStyle.LIST) }) }, { it.printStackTrace() })
        }
        // Blank submissions are ignored. Any other query closes search and pushes
        // ArtistDetailsFragment on the back stack, with the query as its only non-empty argument.
        searchView.setOnSubmitQuery { query ->
            if (query.isNotBlank()) {
                searchView.hideSearch()
                FragmentUtils.push(ArtistDetailsFragment.getInstance("", query, ""), true)
            }
        }
    }

    /**
     * Builds the pager from UIConfig.getMainTabs in order, dropping names that createTab does not
     * know.
     */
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
            // Fires on every scroll frame, so load can be called many times on the same page and
            // must allow repeated calls. position is the page on the left of the scroll.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                (pagerAdapter.getItem(position) as BaseFragment).load()
            }
        })
        for (index in 0 until pagerAdapter.count) {
            val icon = (pagerAdapter.getItem(index) as BaseFragment).getFragmentIcon()
            // An icon of 0 means none, which is what BaseFragment's getFragmentIcon returns by
            // default.
            if (icon != 0) tabLayout.getTabAt(index)?.setIcon(icon)
        }
        // Clamps the configured start tab into range. For example, index 7 with 4 tabs becomes 3,
        // and with no tabs any index becomes 0.
        viewPager.currentItem = UIConfig.getMainTabActiveIndex().coerceIn(0, maxOf(0, pagerAdapter.count - 1))
    }

    /**
     * Maps a configured tab name to a new screen. Unknown names, and the two video tabs when local
     * video is off, give null and are dropped.
     */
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
        "genres" -> GenreFragment()
        "soundcloud_editor_choice" -> EditorChoiceFragment()
        else -> null
    }

    override fun onBackPressed() {
        // pop returns false only when no pushed screen is left, so back closes pushed screens
        // before anything else.
        if (!FragmentUtils.pop(true)) {
            // Back on the main screen: the configured n-th time (counted across starts) shows the rate card instead.
            val backCount = (PreferencesUtils.retrieve(KEY_BACK_COUNT, 0) ?: 0) + 1
            // With the setting at 3, presses one and two store 1 and 2 and leave as usual. Press
            // three stores 0 and shows the rate card instead of leaving. A setting of 1 or less
            // shows the card on every press.
            val isShowRateCard = backCount >= UIConfig.getNumShowRateDialogWhenPressBack()
            PreferencesUtils.put(KEY_BACK_COUNT, if (isShowRateCard) 0 else backCount)
            if (isShowRateCard) AlertDialog.Builder(this).setView(RateAppView(this, null)).show() else super.onBackPressed()
        }
    }

    companion object {
        /**
         * Preference key for the back-press counter, which PreferencesUtils keeps across restarts.
         */
        private const val KEY_BACK_COUNT = "com.android.apps.views.MainActivity.backCount"
    }
}
