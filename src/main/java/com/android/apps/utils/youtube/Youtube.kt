/*
 * Wraps YouTube Data API requests and a search-suggestion HTTP call in RxJava streams that do
 * their blocking work on the computation scheduler. Each method builds its request on the one
 * shared YouTube client created in the init block, sets the key from UIConfig.getApiKey(), runs it
 * synchronously inside Flowable.create, then emits one value and completes. Errors thrown by the
 * API calls are caught and printed, so subscribers get a response with an empty item list instead
 * of an error. The playlist-item and search methods can also read and write a Realm-backed cache
 * keyed by their query parameters, opening a default Realm per call and closing it before they
 * emit. getVideoByChannelId chains getUploadedPlaylistIdOfChannel into getVideoByPlaylistId.
 */
package com.android.apps.utils.youtube

import com.android.apps.extensions.forEach
import com.android.apps.extensions.toPlaylistItemListResponse
import com.android.apps.extensions.toSearchListResponse
import com.android.apps.realm.RealmUtils
import com.android.apps.realm.model.RealmCache
import com.android.apps.utils.uiconfig.UIConfig
import com.github.kittinunf.fuel.Fuel
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.http.HttpRequestInitializer
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.youtube.YouTube
import com.google.api.services.youtube.model.ChannelListResponse
import com.google.api.services.youtube.model.PlaylistItemListResponse
import com.google.api.services.youtube.model.PlaylistListResponse
import com.google.api.services.youtube.model.SearchListResponse
import com.google.api.services.youtube.model.VideoListResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.net.URLEncoder
import java.util.Date
import org.json.JSONArray

/**
 * work with youtube sever by google api
 */
object Youtube {
    /**
     * Prefix parts joined with the playlist id, page token and size to form getVideoByPlaylistId's
     * cache key.
     */
    private const val VIDEOS_CACHE_KEY = "videos"
    private const val PLAYLIST_CACHE_KEY = "playlist"
    private var YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY"
    private val HTTP_TRANSPORT = AndroidHttp.newCompatibleTransport()
    /**
     * The initializer does nothing, so requests carry no credentials of their own; each request
     * authenticates only through the key passed to setKey.
     */
    private val HTTP_CREDENTIAL = HttpRequestInitializer {}
    private var mYoutube: YouTube? = null

    /**
     * Runs once, on first access to the Youtube object, while mYoutube is still null, so a single
     * client is built and shared by every request method below.
     */
    init {
        if (mYoutube == null) {
            mYoutube = YouTube.Builder(HTTP_TRANSPORT, GsonFactory(), HTTP_CREDENTIAL)
                    .setApplicationName(APP_NAME)
                    .build()
        }
    }

    /**
     * Only YOUTUBE_API_KEY changes here. Every request below reads UIConfig.getApiKey() instead.
     */
    fun setYoutubeApiKey(apiKey: String) {
        YOUTUBE_API_KEY = apiKey
    }

    /**
     * Two chained requests: the channel's uploads playlist id is looked up first, then that
     * playlist's items are fetched with the default page token, no cache and
     * YOUTUBE_API_MAX_RESULT items.
     */
    fun getVideoByChannelId(channelId: String): Single<PlaylistItemListResponse> {
        return getUploadedPlaylistIdOfChannel(channelId)
                .flatMap {
                    // A blank id means the channel lookup failed or found nothing; the empty
                    // Flowable makes single() emit its default response, so subscribers still get
                    // a value and no error.
                    if (it.isBlank()) Flowable.empty<PlaylistItemListResponse>().single(PlaylistItemListResponse())
                    else getVideoByPlaylistId(it)
                }
                .subscribeOn(Schedulers.computation())
    }

    fun getUploadedPlaylistIdOfChannel(channelId: String): Single<String> {
        return Flowable.create<ChannelListResponse>({ emitter ->
            var response = ChannelListResponse().apply { items = mutableListOf() }
            try {
                // Asks only for the contentDetails part, which holds relatedPlaylists.uploads, the
                // value read by the map below.
                mYoutube?.Channels()?.list("contentDetails")
                        ?.setKey(UIConfig.getApiKey())
                        ?.setId(channelId)
                        ?.execute()
                        ?.let { response = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Emitted even after a failed request; its empty items list then maps to "", which
            // getVideoByChannelId treats as no playlist.
            emitter.onNext(response)
            emitter.onComplete()
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.computation())
                .single(ChannelListResponse())
                .map {
                    // Only the first channel's uploads playlist is used; an empty items list maps
                    // to "".
                    it.items.takeIf { items -> items.isNotEmpty() }
                            ?.first()?.contentDetails?.relatedPlaylists?.uploads ?: ""
                }
    }

    /**
     * An empty pageToken requests the first page; isAllowCache both enables reading a stored page
     * and saving a freshly fetched one.
     */
    fun getVideoByPlaylistId(playlistId: String,
                             pageToken: String = "",
                             isAllowCache: Boolean = false,
                             maxResult: Long = YOUTUBE_API_MAX_RESULT): Single<PlaylistItemListResponse> {
        return Flowable.create<PlaylistItemListResponse>({ emitter ->
            var response = PlaylistItemListResponse().apply { items = mutableListOf() }
            // Realm instances are bound to the thread that opened them, so the Realm is opened and
            // closed inside the same block running on the computation thread.
            val realm = Realm.getDefaultInstance()
            // For playlist id "PL1", no page token and 20 items the key is "videos-playlist-PL1--20".
            val cacheKey = "$VIDEOS_CACHE_KEY-$PLAYLIST_CACHE_KEY-$playlistId-$pageToken-$maxResult"
            // With isAllowCache false the cache is never read, and the write further down is
            // skipped as well.
            val cache = if (isAllowCache) RealmUtils.retrieveCache(cacheKey, realm) else null
            // The cache key holds the playlist id, pageToken and maxResult, so with isAllowCache
            // each page and size gets its own stored entry.
            if (cache != null) {
                // The stored text was written from resp.toString() below and is turned back into a
                // response object here, so no network request is made.
                response = cache.toPlaylistItemListResponse()
            } else {
                try {
                    mYoutube?.PlaylistItems()?.list(YOUTUBE_PLAYLIST_PART)
                            ?.setFields(YOUTUBE_GET_PLAYLIST_ITEM_FIELDS)
                            ?.setPlaylistId(playlistId)
                            ?.setKey(UIConfig.getApiKey())
                            ?.setMaxResults(maxResult)
                            ?.setPageToken(pageToken)
                            ?.execute()
                            ?.let { resp ->
                                response = resp
                                if (isAllowCache) {
                                    // Only a successful response is stored; a failed request
                                    // leaves nothing in the cache, so the next call retries the
                                    // API.
                                    RealmUtils.putCache(cacheKey, resp.toString(), realm = realm)
                                }
                            }
                } catch (e: Exception) {
                    // On failure response keeps its empty items list, and that is what subscribers
                    // receive.
                    e.printStackTrace()
                }
            }
            // Closed before emitting, so downstream code never runs while this block still holds
            // the Realm instance.
            realm.close()
            emitter.onNext(response)
            emitter.onComplete()
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.computation())
                .single(PlaylistItemListResponse())
    }

    /**
     * Fetches one page of a channel's playlists; passing the previous response's next page token
     * gets the following page.
     */
    fun getPlaylistByChannelId(channelId: String,
                               pageToken: String = ""): Single<PlaylistListResponse> {
        return Flowable.create<PlaylistListResponse>({ emitter ->
            var response = PlaylistListResponse().apply { items = mutableListOf() }
            try {
                mYoutube?.Playlists()?.list(YOUTUBE_PLAYLIST_PART)
                        ?.setFields(YOUTUBE_PLAYLIST_GET_FIELDS)
                        ?.setChannelId(channelId)
                        ?.setKey(UIConfig.getApiKey())
                        ?.setMaxResults(YOUTUBE_API_MAX_RESULT)
                        ?.setPageToken(pageToken)
                        ?.execute()
                        ?.let { response = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            emitter.onNext(response)
            emitter.onComplete()
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.computation())
                .single(PlaylistListResponse())
    }

    /**
     * No page token is set, so only the first page of at most YOUTUBE_API_MAX_RESULT playlists
     * comes back.
     */
    fun getPlaylistById(id: String): Single<PlaylistListResponse> {
        return Flowable.create<PlaylistListResponse>({ emitter ->
            var response = PlaylistListResponse().apply { items = mutableListOf() }
            try {
                mYoutube?.Playlists()?.list(YOUTUBE_PLAYLIST_PART)
                        ?.setFields(YOUTUBE_PLAYLIST_GET_FIELDS)
                        ?.setId(id)
                        ?.setKey(UIConfig.getApiKey())
                        ?.setMaxResults(YOUTUBE_API_MAX_RESULT)
                        ?.execute()
                        ?.let { response = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            emitter.onNext(response)
            emitter.onComplete()
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.computation())
                .single(PlaylistListResponse())
    }

    /**
     * Unlike most methods here, this one's single() default also gets an initialized empty items
     * list.
     */
    fun getVideoById(id: String, pageToken: String = ""): Single<VideoListResponse> {
        return Flowable.create<VideoListResponse>({ emitter ->
            var response = VideoListResponse().apply { items = mutableListOf() }
            try {
                mYoutube?.Videos()?.list(YOUTUBE_SEARCH_TRENDING_PART)
                        ?.setFields(YOUTUBE_GET_VIDEO_FIELDS)
                        ?.setKey(UIConfig.getApiKey())
                        ?.setMaxResults(YOUTUBE_API_MAX_RESULT)
                        ?.setId(id)
                        ?.setPageToken(pageToken)
                        ?.execute()
                        ?.let { response = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            emitter.onNext(response)
            emitter.onComplete()
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.computation())
                .single(VideoListResponse().apply { items = mutableListOf() })
    }

    /**
     * The type filter API_VIDEO_TYPE limits results to videos; withCache and expireDate control
     * whether the result is stored and for how long.
     */
    fun getSearchResult(keyword: String,
                        maxResult: Long = YOUTUBE_API_MAX_RESULT,
                        nextPageToken: String = "",
                        withCache: Boolean = false,
                        expireDate: Date? = null): Single<SearchListResponse> {
        return Flowable.create<SearchListResponse>({ emitter ->
            var response = SearchListResponse().apply { items = mutableListOf() }
            // For keyword "cats", no page token and 20 results the key is "searchVideoResult-cats--20",
            // so each page and size of a cached search is stored apart.
            val cacheKey = "searchVideoResult-$keyword-$nextPageToken-$maxResult"
            val realm = Realm.getDefaultInstance()
            // A stored entry is used only when withCache is true; otherwise the search always goes
            // to the API.
            val cache = if (withCache) RealmUtils.retrieveCache(cacheKey, realm) else null
            if (cache != null) {
                response = cache.toSearchListResponse()
            } else {
                try {
                    mYoutube?.Search()?.list(YOUTUBE_SEARCH_TRENDING_PART)
                            ?.setFields(API_SEARCH_FIELD_GET)
                            ?.setKey(UIConfig.getApiKey())
                            ?.setType(API_VIDEO_TYPE)
                            ?.setMaxResults(maxResult)
                            ?.setQ(keyword)
                            ?.setPageToken(nextPageToken)
                            ?.execute()
                            ?.let { resp ->
                                response = resp
                                if (withCache) {
                                    // A caller-supplied expireDate wins; a null one falls back to
                                    // RealmCache.EXPIRE_TIME_DATE.
                                    RealmUtils.putCache(cacheKey, resp.toString(),
                                            expireDate = if (expireDate != null) expireDate else RealmCache.EXPIRE_TIME_DATE,
                                            realm = realm)
                                }
                            }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            realm.close()
            emitter.onNext(response)
            emitter.onComplete()
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.computation())
                .single(SearchListResponse())
    }

    /**
     * Returns a Flowable rather than a Single and takes no page token, so it always fetches the
     * first page of playlist results.
     */
    fun getSearchPlaylistResult(keyword: String,
                                maxResult: Long = YOUTUBE_API_MAX_RESULT,
                                withCache: Boolean = false,
                                expireDate: Date? = null): Flowable<SearchListResponse> {
        return Flowable.create<SearchListResponse>({ emitter ->
            var response = SearchListResponse().apply { items = mutableListOf() }
            // The key holds only the keyword and size, for example "searchPlaylistResult-jazz-20",
            // because no page token is ever sent.
            val cacheKey = "searchPlaylistResult-$keyword-$maxResult"
            val realm = Realm.getDefaultInstance()
            val cache = if (withCache) RealmUtils.retrieveCache(cacheKey, realm) else null
            if (cache != null) {
                response = cache.toSearchListResponse()
            } else {
                try {
                    mYoutube?.Search()?.list(YOUTUBE_SEARCH_TRENDING_PART)
                            ?.setFields(API_SEARCH_FIELD_GET)
                            ?.setKey(UIConfig.getApiKey())
                            ?.setType(API_PLAYLIST_TYPE)
                            ?.setMaxResults(maxResult)
                            ?.setQ(keyword)
                            ?.execute()
                            ?.let { resp ->
                                response = resp
                                if (withCache) {
                                    // Same store as in getSearchResult, but the expiry date and
                                    // the Realm are passed positionally.
                                    RealmUtils.putCache(cacheKey, resp.toString(),
                                            if (expireDate != null) expireDate else RealmCache.EXPIRE_TIME_DATE,
                                            realm)
                                }
                            }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            realm.close()
            emitter.onNext(response)
            emitter.onComplete()
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.computation())
    }

    /**
     * Fetches autocomplete suggestions with a plain HTTP GET through Fuel, not through the YouTube
     * client.
     */
    fun getSuggestionSearchQuery(searchQuery: String): Single<List<String>> {
        return Flowable
                .create<List<String>>({ emitter ->
                    val response = mutableListOf<String>()
                    // The encoded query replaces the API_SEARCH_QUERY_TEXT placeholder; URLEncoder
                    // turns "lo fi" into "lo+fi".
                    val url = API_AUTO_COMPLETE_URL.replace(API_SEARCH_QUERY_TEXT, URLEncoder.encode(searchQuery, "UTF-8"))
                    // responseString() blocks on this worker thread; third is the Result,
                    // destructured into its body string and its error.
                    val (data, error) = Fuel.get(url).responseString().third
                    if (error == null && data != null) {
                        // A JSONArray parse error is not caught here, so malformed data ends the
                        // stream with an error rather than an empty list.
                        val array = JSONArray(data)
                        // Suggestions are read from the element at index 1; for
                        // ["cat",["cats","cat videos"]] the list becomes ["cats","cat videos"],
                        // and an array of length one yields an empty list.
                        if (array.length() > 1) {
                            array.optJSONArray(1)?.forEach { response.add(it as String) }
                        }
                    } else {
                        // On failure the list stays empty and is still emitted.
                        error?.printStackTrace()
                    }
                    emitter.onNext(response)
                    emitter.onComplete()
                }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.computation())
                .single(mutableListOf())
    }

    /**
     * Asks for the mostPopular chart in the given region code, limited to video category "10".
     */
    fun getTrendingVideoByCountry(country: String): Single<VideoListResponse> {
        return Flowable.create<VideoListResponse>({ emitter ->
            var response = VideoListResponse().apply { items = mutableListOf() }
            try {
                mYoutube?.Videos()?.list(YOUTUBE_SEARCH_TRENDING_PART)
                        ?.setFields(YOUTUBE_GET_VIDEO_FIELDS)
                        ?.setKey(UIConfig.getApiKey())
                        ?.setMaxResults(YOUTUBE_API_MAX_RESULT)
                        ?.setVideoCategoryId("10")
                        ?.setChart("mostPopular")
                        ?.setRegionCode(country)
                        ?.execute()
                        ?.let { response = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            emitter.onNext(response)
            emitter.onComplete()
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.computation())
                .single(VideoListResponse())
    }

    /**
     * Returns a Flowable with at most five videos related to the given video id; failures emit an
     * empty item list.
     */
    fun getRecommendedVideo(id: String): Flowable<SearchListResponse> {
        return Flowable.create<SearchListResponse>({ emitter ->
            var response = SearchListResponse().apply { items = mutableListOf() }
            try {
                mYoutube?.Search()?.list(YOUTUBE_SEARCH_TRENDING_PART)
                        ?.setFields(API_SEARCH_FIELD_GET)
                        ?.setKey(UIConfig.getApiKey())
                        ?.setRelatedToVideoId(id)
                        ?.setType(API_VIDEO_TYPE)
                        ?.setMaxResults(5)
                        ?.execute()
                        ?.let { response = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            emitter.onNext(response)
            emitter.onComplete()
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.computation())
    }
}
