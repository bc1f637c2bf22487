/*
 * Loads a JSON map of remote UI settings and serves typed values from it through static getters.
 * `init` builds the single instance and returns a Flowable. Only when that Flowable is subscribed
 * does the map get filled, either from the network or from the copy cached in preferences or the
 * bundled asset. Until then, and whenever a key or path is missing, every getter returns its own
 * default. Gson yields numbers as Double, objects as LinkedTreeMap and arrays as ArrayList, which
 * is why numeric defaults are written as doubles and converted with toInt.
 */
package com.android.apps.utils.uiconfig

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.android.apps.utils.initializeSSLContext
import com.android.apps.utils.prefs.PreferencesUtils
import com.android.apps.utils.readStringFromAssets
import com.crashlytics.android.Crashlytics
import com.github.kittinunf.fuel.Fuel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.schedulers.Schedulers
import java.util.Random

class UIConfig private constructor(val context: Context) {

    /**
     * Parsed top-level config. It starts empty, so lookups before the fetch completes fall through
     * to defaults, and each fetch replaces it wholesale.
     */
    private var mConfigItems: HashMap<String, Any>? = HashMap()

    init {
        // Must run before any `readConfigStringFromCachedOrAssets` call, because that method reads
        // the cached config from preferences.
        PreferencesUtils.init(context)
    }

    /**
     * Does no work until subscribed, then runs on the computation scheduler. It always emits a
     * single true and completes, whichever source the config came from.
     */
    private fun fetchConfigFromServer(isNetworkAvailable: Boolean): Flowable<Boolean> {

        val flowable = Flowable.create(FlowableOnSubscribe<Boolean> { emitter ->
            if (isNetworkAvailable) {
                // Depends on `mPackageName`, which `init` sets before calling this method.
                val url = "https://s3-ap-southeast-1.amazonaws.com/uiconfig/$mPackageName.json"
                initializeSSLContext(context)
                val cacheConfigStr = Fuel.get(url).timeout(6000)
                        .responseString()
                        .third.let {
                            // Triggers when the request failed or returned no body. The failure is
                            // logged to Crashlytics and the cached or bundled config is used
                            // instead.
                            if (it.component2() != null || it.component1() == null) {
                                it.component2()?.printStackTrace()
                                Crashlytics.logException(Exception("Error when fetch uiconfig", it.component2()))
                                readConfigStringFromCachedOrAssets()
                            } else {
                                val jsonResponse = it.component1()?.trim() ?: "{}"
                                // Accepts only text shaped like a JSON object. Only then is the
                                // raw body cached, so a later offline start reuses the last good
                                // server copy.
                                if (jsonResponse.startsWith("{") && jsonResponse.endsWith("}")) {
                                    PreferencesUtils.put("com.android.apps.utils.prefs.UIConfig", it.component1()!!)
                                    jsonResponse
                                } else {
                                    readConfigStringFromCachedOrAssets()
                                }
                            }
                        }

                mConfigItems = Gson().fromJson(cacheConfigStr, object : TypeToken<HashMap<String, Any>>() {}.type)
            } else {
                val configStr = readConfigStringFromCachedOrAssets()

                val gson = GsonBuilder().disableHtmlEscaping().create()
                mConfigItems = gson.fromJson(configStr, object : TypeToken<HashMap<String, Any>>() {}.type)
            }

            emitter.onNext(true)
            emitter.onComplete()
        }, BackpressureStrategy.LATEST)
        return flowable.subscribeOn(Schedulers.computation())
    }

    /**
     * Cached server copy first; the bundled `uiconfig.json` asset is used only when nothing is
     * cached or the cache is blank.
     */
    private fun readConfigStringFromCachedOrAssets(): String {
        var configStr = PreferencesUtils.retrieve("com.android.apps.utils.prefs.UIConfig", "")!!
        if (configStr.isBlank()) {
            configStr = context.readStringFromAssets("uiconfig.json")
        }
        return configStr
    }

    /**
     * Looks up top-level keys only. If the key is present but holds null, it returns null rather
     * than `defaultValue`; the cast to T is unchecked.
     */
    fun <T> getConfig(configKey: String, defaultValue: T? = null): T? {
        return if (mConfigItems!!.containsKey(configKey)) {
            val value = mConfigItems!![configKey] as T?
            value ?: return null
        } else defaultValue
    }

    /**
     * Walks a dot path through nested maps. For example, "playlists.tophit" reads "playlists" from
     * the top map and then "tophit" from that LinkedTreeMap. Any missing segment makes the result
     * null, and then `defaultValue` is returned.
     */
    fun <T> getConfigWithDeep(deepKey: String, defaultValue: T? = null): T? {
        if (mConfigItems == null) return defaultValue

        // `dropLastWhile` strips trailing empty segments, so "a.b." is treated as "a.b".
        val keys = deepKey.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var value: Any? = if (mConfigItems!!.containsKey(keys[0])) mConfigItems!![keys[0]] else null
        if (value != null) {
            for (index in 1 until keys.size) {
                // Every intermediate value on the path is expected to be a nested JSON object.
                val map = value as LinkedTreeMap<*, *>
                if (!map.containsKey(keys[index])) {
                    value = null
                    break
                }
                value = map[keys[index]]
            }
        }
        return value as T? ?: defaultValue
    }

    companion object {
        /*** private properties **/
        private var mPackageName: String? = null

        @SuppressLint("StaticFieldLeak")
        private var mUIConfig: UIConfig? = null


        /**
         * Falls back to `defaultValue` when `init` has not created the instance yet. Callers pass
         * defaults whose type matches what Gson produces for the key.
         */
        private fun <T> retrieve(key: String, defaultValue: T? = null): T = (mUIConfig?.getConfigWithDeep(key, defaultValue) ?: defaultValue) ?: Any() as T


        /*** init **/
        fun init(context: Context, isNetworkAvailable: Boolean = false): Flowable<Boolean> {
            mPackageName = context.packageName
            mUIConfig = UIConfig(context)
            return mUIConfig!!.fetchConfigFromServer(isNetworkAvailable)
        }



        /*** public methods **/
        fun isTesting(): Boolean = retrieve("testing_version_code", -1.0).toInt() == 5

        fun getFeatureItemCount(): Int = retrieve("feature_item_count", 5.0).toInt()

        fun getTopHitPlaylistId(): String = retrieve("playlists.tophit", "PLw-VjHDlEOgvtnnnqWlTqByAtC7tXBg6D")

        fun getFreshlyNewPlaylistId(): String = retrieve("playlists.freshly_new", "PLFgquLnL59alW3xmYiWRaoz0oM3H17Lth")

        fun getFeaturePlaylistId(): String = retrieve("playlists.feature", "PLFgquLnL59ak5gmnz28ZiMd59ryeTPXjT")

        /**
         * Each tab entry becomes a (title, ids) pair. A missing title becomes "" and a missing or
         * non-list "ids" becomes an empty list, so malformed entries still produce a tab.
         */
        fun getPlaylistTabListPlaylists(): List<Pair<String, List<String>>> {
            val tabsInfo = retrieve("playlists.playlist_tab", ArrayList<LinkedTreeMap<String, Any?>>())
            val listPair = ArrayList<Pair<String, List<String>>>()
            tabsInfo.forEach {
                val title = it["title"]?.toString() ?: ""
                val playlistIds: ArrayList<String> = it["ids"] as? ArrayList<String> ?: ArrayList()
                listPair.add(Pair(title, playlistIds))
            }
            return listPair
        }

        /**
         * An empty or missing country list falls back to the "search_suggestion.default" entry.
         */
        fun getSearchSuggestionKeyword(countryCode: String = "vn"): List<String> {
            val suggestionKeywords =  retrieve("search_suggestion.$countryCode", ArrayList<String>())
            return if (suggestionKeywords.size <= 0) retrieve("search_suggestion.default", ArrayList<String>()) else suggestionKeywords
        }

        /**
         * Uses the country entry unless it has no keys; otherwise it uses "internal_ad.default".
         * Absent fields come back as empty strings.
         */
        fun getInternalAdData(countryCode: String): Triple<String, String, String> {
            var item = retrieve("internal_ad.$countryCode", LinkedTreeMap<String, Any>())
            if (item.keys.size <= 0) {
                item = retrieve("internal_ad.default", LinkedTreeMap<String, Any>())
            }
            return Triple(
                    item["package_id"] as String? ?: "",
                    item["thumbnail"] as String? ?: "",
                    item["text_body"] as String? ?: ""
            )
        }

        fun getGenresData(): LinkedTreeMap<String, *> = retrieve("genres", LinkedTreeMap<String, Any?>())

        fun isAllowShowBanner(): Boolean = retrieve("ads.show_banner", true)

        fun getAdsPercentage(): Double = retrieve("ads.ad_percentage", 1.0)

        fun getNumShowRateDialogWhenPressBack(): Int = retrieve("num_back_to_show_rate_dialog", 5.0).toInt()

        /**
         * This is an allow list: "all" enables background playback for every country. The lyrics,
         * ads, Admob and app wall checks below are deny lists instead, enabled unless the country
         * is listed.
         */
        fun isSupportBackgroundPlayback(countryCode: String): Boolean {
            val listSupportCountries = retrieve("support_background_playback", ArrayList<String>())
            return listSupportCountries.contains("all") || listSupportCountries.contains(countryCode)
        }

        fun isSupportFindLyrics(countryCode: String): Boolean {
            val unsupportLyricsCountries = retrieve("unsupport_lyrics", ArrayList<String>())
            return unsupportLyricsCountries.contains(countryCode).not()
        }

        fun getDefaultVideoId(): String = retrieve("default_video_id", "JGwWNGJdvx8")

        /**
         * With three keys, `nextInt(3)` picks index 0, 1 or 2, which spreads requests across the
         * keys. A single key always returns index 0.
         */
        fun getApiKey(): String {
            val apiKeys = retrieve("api_keys", listOf("YOUR_YOUTUBE_API_KEY"))
            return apiKeys[if (apiKeys.size > 1) Random().nextInt(apiKeys.size) else 0]
        }

        fun isEnableAds(countryCode: String): Boolean {
            val unsupportAdsCountries = retrieve("unsupport_ad", ArrayList<String>())
            return unsupportAdsCountries.contains(countryCode).not()
        }

        fun isEnableAdmob(countryCode: String): Boolean {
            val unsupportAdmobCountries = retrieve("unsupport_admob", ArrayList<String>())
            return unsupportAdmobCountries.contains(countryCode).not()
        }

        fun isEnableLocalVideoTab(): Boolean = retrieve("show_local_video_tab", false)

        fun getFBInterstitialPlaceId(): String = retrieve("facebook_interstitial_ad_place", "YOUR_FACEBOOK_PLACEMENT_ID")

        fun isEnableAdClickControl(): Boolean = retrieve("ad_click_control.enable", false)

        /**
         * The timing arrives as a Double and is truncated to whole units.
         */
        fun getAdClickDelayTiming(): Int = retrieve("ad_click_control.timing", 0.0).toInt()

        fun isEnableRecommended(): Boolean = retrieve("enable_recommended", true)

        fun getAppWallData(): List<LinkedTreeMap<String, Any>> = retrieve("app_wall.items", ArrayList())

        fun isSupportAppWall(countryCode: String): Boolean {
            val unsupportCountries = retrieve("app_wall.unsupport_country", ArrayList<String>())
            return unsupportCountries.contains(countryCode).not()
        }

        fun isEnableAppWall(): Boolean {
            return retrieve("app_wall.eanble", false)
        }

        /**
         * Counts app wall items that carry an "is_hot" key, excluding the item whose package_id
         * matches the literal shown.
         */
        fun getHottedNumberItem(): Int {
            var count = 0
            getAppWallData().forEach {
                if (it.containsKey("is_hot") && "com.app.mp3.music.player4" != it["package_id"] as String) {
                    count++
                }
            }
            return count
        }

        fun getMainTabs(): List<String> = retrieve("app.tabs", ArrayList())

        /**
         * The tab index arrives as a Double, so the default is 0.0.
         */
        fun getMainTabActiveIndex(): Int = retrieve("app.active", 0.0).toInt()

        /**
         * The value is expected to be a color string such as "#RRGGBB", which `Color.parseColor`
         * converts to an ARGB int.
         */
        fun getHeaderColor(): Int = Color.parseColor(retrieve("app.header_color", "#2c3e50"))

        fun getPrimaryTextColor(): Int = Color.parseColor(retrieve("app.primary_text_color", "#e74c3c"))

        /**
         * Derived from the configured main tabs rather than from a key of its own.
         */
        fun isCanPlayYoutube(): Boolean = getMainTabs().contains("online_music")

        fun getSoundCloudApiKey(): String = retrieve("soundcloud_api_keys", "YOUR_SOUNDCLOUD_CLIENT_ID")
    }
}
