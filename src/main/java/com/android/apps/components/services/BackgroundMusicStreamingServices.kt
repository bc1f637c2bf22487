/*
 * Plays the stored play queue as a started service. Rx events from the app and intents from the
 * notification both lead to play, skip, playPause and stop. Playing an item first stops the
 * current one and loads the new item into the stored playback state. It then hands the item either
 * to the music handler, which also shows the notification, or to a video or YouTube provider whose
 * view floats over other apps when that is allowed. Providers report back through the listener
 * methods, which only write the playback state.
 */
package com.android.apps.components.services

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.View
import android.view.WindowManager
import com.android.apps.R
import com.android.apps.components.content.music.MusicContent
import com.android.apps.components.content.stream.StreamContent
import com.android.apps.components.content.stream.StreamContent.StreamContentType
import com.android.apps.components.content.track.TrackContent
import com.android.apps.components.content.video.VideoContent
import com.android.apps.components.content.youtube.YoutubeContent
import com.android.apps.components.services.floating.FloatingViewManager
import com.android.apps.components.services.music.MusicStreamingHandler
import com.android.apps.components.services.streamingprovider.StreamingProvider
import com.android.apps.components.services.streamingprovider.video.VideoStreamingProvider
import com.android.apps.components.services.streamingprovider.youtube.YoutubeStreamingProvider
import com.android.apps.components.services.view.OnCommunicateWithStreamingProvider
import com.android.apps.realm.RealmUtils
import com.android.apps.realm.model.RealmStreamContent
import com.android.apps.utils.permission.PermissionUtils
import com.android.apps.utils.rx.Rx
import com.android.apps.views.MainActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * Plays the play queue in the background. [R.id.rx_play_content] plays the queue's item at the
 * index it carries, [R.id.rx_on_skip] skips in its [SkipDirection]; songs and SoundCloud tracks play
 * through the music handler with its notification, videos and YouTube items through their provider,
 * whose view floats over the app. The notification's actions come back here as intents.
 */
class BackgroundMusicStreamingServices : Service(), OnCommunicateWithStreamingProvider {
    enum class SkipDirection { NEXT, PREVIOUS }

    /**
     * These are set in onCreate; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clickIntent: PendingIntent
    lateinit var previousIntent: PendingIntent
    lateinit var playPauseIntent: PendingIntent
    lateinit var nextIntent: PendingIntent
    lateinit var stopIntent: PendingIntent

    private lateinit var mMusicStreamingHandler: MusicStreamingHandler
    private val mRealmPlaybackState by lazy { RealmUtils.getRealmPlaybackState() }
    private val mPlayQueue by lazy { RealmUtils.getRealmPlaybackQueue() }
    /**
     * Each provider is built only the first time an item of its kind plays, and it registers this
     * service as the listener for its playback events.
     */
    private val mVideoProvider by lazy { VideoStreamingProvider(this).apply { setOnPlaybackStateChangeListener(this@BackgroundMusicStreamingServices) } }
    private val mYoutubeProvider by lazy { YoutubeStreamingProvider(this).apply { setOnPlaybackStateChangeListener(this@BackgroundMusicStreamingServices) } }
    /**
     * This is non-null only while a video or YouTube item is current. When it is null, mContent
     * tells whether music is current or nothing is.
     */
    private var mStreamingProvider: StreamingProvider<*>? = null
    private var mContent: StreamContent? = null
    private val mDisposables = CompositeDisposable()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Each PendingIntent has its own request code and action, so updating one does not replace
        // another. FLAG_IMMUTABLE stops the holder from altering the intent.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        clickIntent = PendingIntent.getActivity(this, 0, Intent(this, MainActivity::class.java), flags)
        previousIntent = PendingIntent.getService(this, 1, Intent(this, javaClass).setAction(ACTION_PREVIOUS), flags)
        playPauseIntent = PendingIntent.getService(this, 2, Intent(this, javaClass).setAction(ACTION_PLAY_PAUSE), flags)
        nextIntent = PendingIntent.getService(this, 3, Intent(this, javaClass).setAction(ACTION_NEXT), flags)
        stopIntent = PendingIntent.getService(this, 4, Intent(this, javaClass).setAction(ACTION_STOP), flags)
        mMusicStreamingHandler = MusicStreamingHandler()
        // The subscriptions share one container, so onDestroy ends them together. Each one casts
        // its payload, so a payload of another type throws ClassCastException.
        mDisposables.addAll(
                Rx.listen(R.id.rx_play_content).subscribe { play(it as Int) },
                Rx.listen(R.id.rx_on_skip).subscribe { skip(it as SkipDirection) },
                Rx.listen(R.id.rx_set_floating_player_visibility).subscribe {
                    // Hides or shows the floating player without stopping playback; with no
                    // provider, nothing happens.
                    mStreamingProvider?.providerView?.visibility = if (it as Boolean) View.VISIBLE else View.GONE
                })
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Any other action, or a null intent, is ignored.
        when (intent?.action) {
            ACTION_PREVIOUS -> skip(SkipDirection.PREVIOUS)
            ACTION_PLAY_PAUSE -> playPause()
            ACTION_NEXT -> skip(SkipDirection.NEXT)
            ACTION_STOP -> stop()
        }
        // If the system kills the service, it is not recreated until something starts it again.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // The subscriptions end first, so no play event arrives while playback is being stopped.
        mDisposables.dispose()
        stop()
        super.onDestroy()
    }

    /** -2: a row has just put its item at the front of the queue; else the queue's index to play. */
    private fun play(index: Int) {
        // With three queued items, -2 and 0 both play the first item, while 3 or -1 returns and
        // changes nothing.
        val position = if (index == -2) 0 else index
        if (position !in 0 until mPlayQueue.list.size) return
        // The position is stored first, and the item is then read back from the queue.
        mPlayQueue.updateIndex(position)
        val content = mPlayQueue.getCurrentPlayingFile()?.toStreamContent() ?: return
        // This must run before mContent is replaced, because stopPlaying reads mContent to tell
        // whether the music handler holds an item.
        stopPlaying()
        mContent = content
        // The branch below is decided by the playback state after it has taken this item.
        mRealmPlaybackState.init(content)
        if (mRealmPlaybackState.isNotMusicStreaming()) {
            // A non-music item that is not a video goes to the YouTube provider.
            val provider = if (content.type == StreamContentType.VIDEO) mVideoProvider else mYoutubeProvider
            mStreamingProvider = provider
            // Without the overlay permission, the view is not added, but the provider still plays.
            if (PermissionUtils.canDrawOverApps(this)) {
                FloatingViewManager.addView(provider.providerView, floatingLayoutParams())
            }
            provider.play(content)
        } else {
            mMusicStreamingHandler.play(content)
            mMusicStreamingHandler.showNotification(this, content)
        }
        // Each content type has its own history list; if there is none, the item is not recorded.
        RealmUtils.getHistoryPlaylist(contentType = content.type)?.addToHistory(content)
    }

    private fun skip(direction: SkipDirection) {
        when (direction) {
            // Both directions go to the music handler.
            SkipDirection.NEXT -> mMusicStreamingHandler.next()
            SkipDirection.PREVIOUS -> mMusicStreamingHandler.prev()
        }
    }

    private fun playPause() {
        // With no current item, for example after stop, the toggle does nothing.
        val content = mContent ?: return
        val provider = mStreamingProvider
        when {
            // For a provider, the stored playing flag, which the listener methods keep up to date,
            // decides between pause and resume.
            provider != null -> if (mRealmPlaybackState.isPlaying()) provider.pause() else provider.resume()
            mRealmPlaybackState.isPlaying() -> mMusicStreamingHandler.pause()
            else -> mMusicStreamingHandler.resume()
        }
        // Only the music path has a notification, so it is shown again after the toggle.
        if (provider == null) mMusicStreamingHandler.showNotification(this, content)
    }

    private fun stop() {
        stopPlaying()
        mContent = null
        // Passing true also removes the notification tied to the foreground state.
        stopForeground(true)
    }

    /** Stops what plays now; a provider's view leaves the screen. */
    private fun stopPlaying() {
        val provider = mStreamingProvider
        if (provider != null) {
            provider.stop()
            FloatingViewManager.removeView(provider.providerView)
            mStreamingProvider = null
            // The stored flag is cleared here directly, not through a listener callback.
            mRealmPlaybackState.setIsPlaying(false)
        } else if (mContent != null) {
            // With no provider, a current item means the music handler is holding it.
            mMusicStreamingHandler.stop()
        }
    }

    /**
     * The window spans the full screen width with a 16:9 height: a 1080 px wide screen gives 1080
     * * 9 / 16 = 607 px, with the remainder dropped. The window takes no focus, so key input stays
     * with the app below.
     */
    private fun floatingLayoutParams() = WindowManager.LayoutParams(
            FloatingViewManager.screenWidth, FloatingViewManager.screenWidth * 9 / 16,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT)

    /**
     * The type is stored in Realm as an enum ordinal, and a value outside 0..3 throws
     * ArrayIndexOutOfBoundsException. Only the music and video items are given the stream URI.
     */
    private fun RealmStreamContent.toStreamContent(): StreamContent = when (StreamContentType.values()[type]) {
        StreamContentType.MUSIC -> MusicContent(id, title, subTitle, thumbnailURI, streamURI, null)
        StreamContentType.VIDEO -> VideoContent(id, title, subTitle, streamURI, null)
        StreamContentType.SOUNDCLOUD -> TrackContent(id, title, subTitle, thumbnailURI, StreamContentType.SOUNDCLOUD)
        StreamContentType.YOUTUBE -> YoutubeContent(id, title, subTitle, thumbnailURI)
    }

    /**
     * A playing report also ends the loading state.
     */
    override fun onVideoPlaying() {
        mRealmPlaybackState.setLoading(false)
        mRealmPlaybackState.setIsPlaying(true)
    }

    override fun onVideoLoading() = mRealmPlaybackState.setLoading(true)

    override fun onVideoPause() = mRealmPlaybackState.setIsPlaying(false)

    override fun onVideoResume() = mRealmPlaybackState.setIsPlaying(true)

    override fun onVideoEnded() = mRealmPlaybackState.setIsPlaying(false)

    /**
     * The timing is narrowed to Int for storage, so values beyond the Int range wrap.
     */
    override fun onTimingChange(timing: Long) = mRealmPlaybackState.setCurrentTiming(timing.toInt())

    override fun onHDChange(isHd: Boolean) {
    }

    override fun onGetDuration(duration: Int) = mRealmPlaybackState.updateDuration(duration.toLong())

    companion object {
        // These actions are used both to build the notification's PendingIntents and to dispatch
        // them in onStartCommand.
        const val ACTION_PREVIOUS = "com.android.apps.components.services.action.PREVIOUS"
        const val ACTION_PLAY_PAUSE = "com.android.apps.components.services.action.PLAY_PAUSE"
        const val ACTION_NEXT = "com.android.apps.components.services.action.NEXT"
        const val ACTION_STOP = "com.android.apps.components.services.action.STOP"
    }
}
