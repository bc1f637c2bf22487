/*
 * Plays a VideoContent stream with an ExoPlayer shown in a PlayerView that has no controls, and
 * turns the player's events into the base class's listener hooks. The constructor builds the
 * player and view and registers this object as the player's event listener. From then on,
 * onLoadingChanged and onPlayerStateChanged drive onLoading, onPlaying, onDuration and onEnded.
 * Once playback is ready with playWhenReady set, a timer subscription polls the position and
 * reports it through onTimingChange, and both play and stop dispose of that subscription. resume
 * and pause only toggle playWhenReady and notify the listener.
 */
package com.android.apps.components.services.streamingprovider.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.FrameLayout;

import com.android.apps.components.content.stream.StreamContent;
import com.android.apps.components.content.video.VideoContent;
import com.android.apps.components.services.streamingprovider.StreamingProvider;
import com.android.apps.utils.devicevideo.DeviceVideoUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class VideoStreamingProvider extends StreamingProvider<PlayerView> implements Player.EventListener {

    private final ExoPlayer mExoPlayer;
    private final PlayerView mPlayerView;
    /**
     * Position-polling subscription, or null or disposed when no polling runs; initDisposable
     * creates a new one only in those cases.
     */
    private Disposable mTimingDisposable;

    public final void resume() {
        this.mExoPlayer.setPlayWhenReady(true);
        onResume();
    }

    public final void pause() {
        this.mExoPlayer.setPlayWhenReady(false);
        this.onPause();
    }

    public final void stop() {
        this.mExoPlayer.stop();
        // Disposes the timer after stopping so no more positions are reported; unlike pause, no
        // listener hook is called.
        Disposable timingDisposable = this.mTimingDisposable;
        if (timingDisposable != null && !timingDisposable.isDisposed()) {
            timingDisposable.dispose();
        }
    }

    public final void play(StreamContent content) {
        // Cancels polling for the previous item; it restarts when the new source reaches the ready
        // state.
        Disposable timingDisposable = this.mTimingDisposable;
        if (timingDisposable != null && !timingDisposable.isDisposed()) {
            timingDisposable.dispose();
        }

        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this.getContext(), Util.getUserAgent(this.getContext(), "yourApplicationName"));
        // Casts to VideoContent, so any other StreamContent subtype throws ClassCastException
        // here.
        String streamUri = ((VideoContent)content).getStreamUri();
        ExtractorMediaSource mediaSource = (new ExtractorMediaSource.Factory(dataSourceFactory)).createMediaSource(Uri.parse(streamUri));
        // playWhenReady is set before prepare, so playback starts on its own once the source is
        // ready.
        this.mExoPlayer.setPlayWhenReady(true);
        this.mExoPlayer.prepare(mediaSource);
    }

    public final void seek(int progress) {
        // seekTo takes milliseconds, so a progress of 90000 jumps to 1:30.
        this.mExoPlayer.seekTo(progress);
    }

    public final PlayerView getProviderView() {
        return this.mPlayerView;
    }

    public final void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            this.onLoading();
        }

    }

    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // ExoPlayer state 3 is STATE_READY and 4 is STATE_ENDED; idle and buffering states fall
        // through and do nothing.
        switch(playbackState) {
            case 3:
                // When ready but paused, the duration is still reported, but polling does not
                // start and onPlaying is not called.
                if (playWhenReady) {
                    this.initDisposable();
                    this.onPlaying();
                }

                // getDuration returns a long in milliseconds, which is narrowed to int for the
                // listener.
                this.onDuration((int) this.mExoPlayer.getDuration());
                break;
            case 4:
                this.onEnded();
        }

    }

    // Starts reporting the playback position unless a live subscription already exists.
    private final void initDisposable() {
        Disposable timingDisposable = this.mTimingDisposable;
        if (timingDisposable != null) {
            if (timingDisposable == null) {
                return;
            }

            if (!timingDisposable.isDisposed()) {
                return;
            }
        }

        // Ticks every 1 ms on the computation scheduler, then moves to the main thread, so the
        // position read and the listener call both happen there on each tick.
        this.mTimingDisposable = Observable.interval(1, TimeUnit.MILLISECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
            public final void accept( Long tick) {
                long position = VideoStreamingProvider.this.mExoPlayer.getCurrentPosition();
                VideoStreamingProvider.this.onTimingChange(position);
            }
        }).subscribe();
    }

    public Observable<Bitmap> getThumbnail( String uri) {
        return DeviceVideoUtils.INSTANCE.getVideoThumbnailAsync(uri);
    }

    // Remaining listener callbacks keep the interface defaults.

    public VideoStreamingProvider( Context context) {
        super(context);
        SimpleExoPlayer exoPlayer = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
        Intrinsics.checkExpressionValueIsNotNull(exoPlayer, "ExoPlayerFactory.newSimp…, DefaultTrackSelector())");
        this.mExoPlayer = exoPlayer;
        this.mPlayerView = new PlayerView(context);
        // The player view fills its container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.mPlayerView.setLayoutParams(layoutParams);
        // Binds the view to the player so video frames render, and setUseController(false) hides
        // the built-in controls.
        this.mPlayerView.setPlayer(this.mExoPlayer);
        this.mPlayerView.setUseController(false);
        // Registers this object so that onLoadingChanged and onPlayerStateChanged above receive
        // this player's events.
        this.mExoPlayer.addListener(this);
    }

}
