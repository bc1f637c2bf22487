/*
 * Plays local music files and SoundCloud tracks through one reused MediaPlayer, and mirrors
 * playback status into shared Realm playback-state and queue objects. play resets the player, sets
 * audio attributes and a data source, then prepares asynchronously. onPrepared starts playback,
 * starts a position-polling timer and records the playing flag and duration. onCompletion picks
 * what follows from the shuffle flag, the repeat mode and the queue position, and asks for a new
 * track by posting an index through Rx.notify rather than calling play itself. The foreground
 * notification is built in two passes: the thumbnail loads first, then the builder re-enters with
 * the bitmap.
 */
package com.android.apps.components.services.music

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.support.v4.media.app.NotificationCompat
import android.view.View

import com.android.apps.R
import com.android.apps.components.content.music.MusicContent
import com.android.apps.components.content.stream.StreamContent
import com.android.apps.components.content.track.TrackContent
import com.android.apps.components.services.BackgroundMusicStreamingServices
import com.android.apps.components.services.NotificationUtils
import com.android.apps.components.services.StreamingHandler
import com.android.apps.extensions.randomWithExclusion
import com.android.apps.realm.RealmUtils
import com.android.apps.realm.model.RepeatMode
import com.android.apps.utils.fetchBitmapFromURL
import com.android.apps.utils.devicemusic.DeviceMusicUtils
import com.android.apps.utils.isHuawei
import com.android.apps.utils.rx.Rx
import com.android.apps.utils.soundcloud.SoundCloudStorage

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * MediaPlayer-backed handler for local music files and SoundCloud tracks
 */

class MusicStreamingHandler : MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, StreamingHandler<StreamContent> {


    /**
     * A single player instance serves every track; play calls reset on it before each new data
     * source, so it never has to be recreated.
     */
    private var mMediaPlayer: MediaPlayer = MediaPlayer()
    /**
     * Holds the position-polling subscription; it is null until the first onPrepared, and both
     * play and stop dispose it while it is still live.
     */
    private var mTimingDisposable: Disposable? = null
    private val mRealmPlaybackState = RealmUtils.getRealmPlaybackState()
    private val mPlayQueue = RealmUtils.getRealmPlaybackQueue()


    /**
     * The listeners are registered once here; this handler then gets the prepared and completion
     * callbacks for every track the player loads.
     */
    init {
        with(mMediaPlayer) {
            setOnPreparedListener(this@MusicStreamingHandler)
            setOnCompletionListener(this@MusicStreamingHandler)
        }
    }

    /**
     * Passing a null bitmap with forceShow false makes the first pass always load the thumbnail
     * before any notification is posted.
     */
    override fun showNotification(service: BackgroundMusicStreamingServices, content: StreamContent) {
        this.showNotification(service, content, null, false)
    }

    private fun showNotification(service: BackgroundMusicStreamingServices,
                                 content: StreamContent,
                                 bitmap: Bitmap?,
                                 forceShow: Boolean) {

        // First pass: load the thumbnail asynchronously and return, and the callback calls back in
        // with a bitmap. On error the bundled drawable is used with forceShow true, so the second
        // pass cannot trigger another fetch even if decoding gave null.
        if (bitmap == null && !forceShow) {
            getBitmapThumbnail(content)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { bitmap ->
                                // Store bitmap on the content
                                if (content is MusicContent) {
                                    // Caching the bitmap on local content lets other code reuse it
                                    // without decoding it again.
                                    content.setThumbnailBitmap(bitmap)
                                }
                                // Calling self with bitmap
                                showNotification(service, content, bitmap, false)
                            },
                            { throwable ->
                                val bitmap = BitmapFactory.decodeResource(service.resources, R.drawable.image_music)
                                // Store bitmap on the content
                                if (content is MusicContent) {
                                    content.setThumbnailBitmap(bitmap)
                                }
                                showNotification(service, content, bitmap, true)
                            })
            return
        }
        // The play/pause icon reflects the Realm state at the moment the notification is built: it
        // shows pause while playing.
        val icon = if (mRealmPlaybackState.isPlaying()) {
            R.drawable.ic_control_pause_white_24dp
        } else {
            R.drawable.ic_control_play_white_24dp
        }

        val builder = NotificationUtils
                .buildNotification(service.applicationContext)
                .setContentTitle(content.getSubTitle())
                .setContentText(content.getTitle())
                .setSound(null)

        (if (bitmap != null && !bitmap.isRecycled) builder.setLargeIcon(bitmap) else builder)
                .setContentIntent(service.clickIntent)
                .addAction(R.drawable.ic_control_skip_backward_white_24dp, "", service.previousIntent)
                .addAction(icon, "", service.playPauseIntent)
                .addAction(R.drawable.ic_control_skip_forward_white_24dp, "", service.nextIntent)
                .addAction(R.drawable.ic_close_white_24dp, "", service.stopIntent)
                .let {
                    // On devices where isHuawei is true the media style is skipped. Elsewhere the
                    // compact view shows actions 0, 1 and 2, which are previous, play/pause and
                    // next in the order added, so close is left out.
                    if (!isHuawei()) {
                        it.setStyle(NotificationCompat.MediaStyle()
                                .setShowActionsInCompactView(0, 1, 2))
                    } else {
                        it
                    }
                }
                .run {
                    // A fixed notification id means each call replaces the same foreground
                    // notification instead of adding a new one.
                    service.startForeground(998123, this.build())
                }
    }

    /**
     * For local content the thumbnail is decoded on the computation scheduler. The !! turns a null
     * result into an exception that reaches the subscriber's error branch, which falls back to the
     * default image. Other content is fetched from its thumbnail URL.
     */
    private fun getBitmapThumbnail(content: StreamContent): Flowable<Bitmap> {

        if (content is MusicContent) {
            return Flowable.fromCallable {
                DeviceMusicUtils.getMusicThumbnailBitmap(content.streamUri)!!
            }.subscribeOn(Schedulers.computation())
        }
        return fetchBitmapFromURL(content.getThumbnail())
    }

    override fun play(content: StreamContent) {

        // Any failure while setting up is printed and swallowed, and mRealmPlaybackState.init is
        // then skipped because it comes after prepareStreamContent.
        try {
            // Disposable timing
            mTimingDisposable
                    ?.let {
                        // Only a live timer is disposed, which stops position polling before the
                        // player is reset; onPrepared starts a fresh one.
                        if (it.isDisposed)
                            null
                        else
                            it
                    }
                    ?.dispose()
            // Reset mediaPlayer in case of play new data source
            mMediaPlayer.reset()

            // Attributes
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and later the player is tagged as media/music through AudioAttributes;
                // older releases use the legacy stream type below.
                with(mMediaPlayer) {
                    setAudioAttributes(
                            AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .build()
                    )
                }
            } else {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
            }
            // Local music is played from its file path, other content is streamed from SoundCloud
            prepareStreamContent(content)
            // The state is initialised right after prepareAsync is queued, so it is set before the
            // prepared callback starts playback.
            mRealmPlaybackState.init(content)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Any content that is not MusicContent is cast to TrackContent, so another type throws here,
     * and play's catch absorbs the exception.
     */
    private fun getStreamURI(content: StreamContent): String =
            when (content) {
                is MusicContent -> {
                    content.streamUri
                }
                else -> {
                    "https://api.soundcloud.com/tracks/${(content as TrackContent).id}/stream?client_id=${SoundCloudStorage.getApiKey()}"
                }
            }


    private fun prepareStreamContent(content: StreamContent) {
        val streamURI = getStreamURI(content)

        if (content is MusicContent) {
            val file = File(streamURI)
            // The local file is passed to the player as a FileDescriptor, and use closes the
            // stream once setDataSource returns.
            file.inputStream().use { mMediaPlayer.setDataSource(it.fd) }
        } else {
            mMediaPlayer.setDataSource(streamURI)
        }
        // Preparation is asynchronous, so buffering a network stream does not block; onPrepared
        // carries on from here.
        mMediaPlayer.prepareAsync()

    }


    /**
     * resume and pause keep the Realm playing flag in step with the player.
     */
    override fun resume() {
        mMediaPlayer.start()
        mRealmPlaybackState.setIsPlaying(true)
    }

    override fun pause() {
        mMediaPlayer.pause()
        mRealmPlaybackState.setIsPlaying(false)
    }

    /**
     * stop leaves the player in the stopped state without resetting it; the next play resets it
     * before loading new content.
     */
    override fun stop() {
        // Disposable timing
        mTimingDisposable
                ?.let {
                    if (it.isDisposed)
                        null
                    else
                        it
                }
                ?.dispose()
        // MediaPlayer
        mMediaPlayer.stop()
        mRealmPlaybackState.setIsPlaying(false)

    }

    override fun next() {
        // In order, the queue supplies the next index. With shuffle on, the current index is
        // passed as the exclusion with bounds 0 and size minus 1: a queue of 5 at index 2 passes
        // exclusion [2] and bounds 0 and 4.
        var nextValue = mPlayQueue.getNextIndex()
        if (mRealmPlaybackState.isShuffle()) {
            nextValue = Random()
                    .randomWithExclusion(intArrayOf(mPlayQueue.index),
                            0,
                            mPlayQueue.list.size - 1)
        }
        // The handler does not start the track itself; it posts the chosen index on
        // rx_play_content.
        Rx.notify(R.id.rx_play_content, nextValue)

    }

    override fun prev() {
        // Works the same way as next, starting from the queue's previous index.
        var prevValue = mPlayQueue.getPrevIndex()
        if (mRealmPlaybackState.isShuffle()) {
            prevValue = Random()
                    .randomWithExclusion(intArrayOf(mPlayQueue.index),
                            0,
                            mPlayQueue.list.size - 1)
        }
        Rx.notify(R.id.rx_play_content, prevValue)


    }

    override fun seek(progress: Int) {
        // MediaPlayer.seekTo takes milliseconds, so progress is a position in milliseconds.
        mMediaPlayer.seekTo(progress)

    }

    override fun getView(): View? {
        return null
    }

    override fun toggleRepeat() {

    }

    override fun onPrepared(mp: MediaPlayer?) {

        // If mp is null, start is skipped and the duration is recorded as 0.
        mp?.start()
        initDisposable()
        // Toggle isPlaying state
        mRealmPlaybackState.setIsPlaying(true)
        // Set isNowPlaying as true when media is prepared
        mPlayQueue.updateNowPlaying(true)
        // Update duration of current content
        mRealmPlaybackState.updateDuration(mp?.duration?.toLong() ?: 0L)

    }

    private fun initDisposable() {

        // This guard keeps repeated prepare callbacks from stacking several polling timers.
        if (mTimingDisposable != null && mTimingDisposable?.isDisposed == false) {
            // Already initialized
            return
        }
        // Ticks every millisecond on the computation scheduler and switches to the main thread to
        // read currentPosition and write the Realm timing.
        mTimingDisposable =
                Observable.interval(1, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            val currentPos = mMediaPlayer.currentPosition
                            // Update currentTiming in RealmPlaybackState
                            mRealmPlaybackState.setCurrentTiming(currentPos)

                        }
                        .subscribe()


    }

    /**
     * Completion is acted on only while the queue is marked as playing.
     */
    override fun onCompletion(mp: MediaPlayer?) {

        // End of data stream
        if (mPlayQueue.isPlaying) {

            mRealmPlaybackState.setIsPlaying(false)

            // Shuffle takes precedence over every repeat mode and goes straight to a random next
            // index.
            if (mRealmPlaybackState.isShuffle()) {
                next()
                return
            }
            when {
                mRealmPlaybackState.getRepeatModeEnum() == RepeatMode.SINGLE -> {
                    // SINGLE repeat replays the same track by seeking to 0 and starting again,
                    // without preparing it again.
                    seek(0)
                    resume()
                }
                // While the current item is not the last, completion requests a skip.
                // With 4 items, an index of 0 to 2 skips, and 3 falls to the repeat branch.
                mPlayQueue.index < mPlayQueue.list.size - 1 -> {
                    Rx.notify(R.id.rx_on_skip, BackgroundMusicStreamingServices.SkipDirection.NEXT)
                }
                // At the last item, NONE clears the now-playing flag so playback ends, ALL posts
                // index 0 to restart the queue, and any other mode does nothing.
                mPlayQueue.index == mPlayQueue.list.size - 1 -> {
                    when (mRealmPlaybackState.getRepeatModeEnum()) {
                        RepeatMode.NONE -> {
                            mPlayQueue.updateNowPlaying(false)
                        }
                        RepeatMode.ALL -> {
                            // Play from start again
                            Rx.notify(R.id.rx_play_content, 0)
                        }
                        else -> {
                        }
                    }
                }

            }
        }
    }
}
