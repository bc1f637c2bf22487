/*
 * Plays a YouTube item in a WebView, which the service floats over other apps. Playback is driven
 * only by loading pages and by pausing or resuming the WebView. After play, pause and resume, it
 * calls the matching base-class method for the listener.
 */
package com.android.apps.components.services.streamingprovider.youtube

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import com.android.apps.components.content.stream.StreamContent
import com.android.apps.components.services.streamingprovider.StreamingProvider
import com.android.apps.utils.fetchBitmapFromURL
import io.reactivex.Observable

/** Plays a YouTube video in a WebView on YouTube's embed player for the video's id. */
@SuppressLint("SetJavaScriptEnabled")
class YoutubeStreamingProvider(context: Context) : StreamingProvider<WebView>(context) {
    /**
     * JavaScript is switched on so that the embedded player page can run.
     */
    private val mWebView = WebView(context).apply { settings.javaScriptEnabled = true }

    override fun getProviderView(): WebView = mWebView

    override fun play(content: StreamContent) {
        mWebView.loadUrl("https://www.youtube.com/embed/${content.id}?autoplay=1")
        // Playing is reported as soon as loading starts, before the page or the video has loaded.
        onPlaying()
    }

    override fun resume() {
        mWebView.onResume()
        onResume()
    }

    override fun pause() {
        mWebView.onPause()
        onPause()
    }

    override fun stop() {
        // Loading a blank page ends the video, and no event is raised here.
        mWebView.loadUrl("about:blank")
    }

    override fun seek(progress: Int) {
    }

    override fun getThumbnail(uri: String): Observable<Bitmap> = fetchBitmapFromURL(uri).toObservable()
}
