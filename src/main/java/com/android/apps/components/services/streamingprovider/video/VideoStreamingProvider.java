package com.android.apps.components.services.streamingprovider.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.apps.components.content.stream.StreamContent;
import com.android.apps.components.content.video.VideoContent;
import com.android.apps.components.services.streamingprovider.StreamingProvider;
import com.android.apps.utils.devicevideo.DeviceVideoUtils;
import com.google.android.exoplayer2.ae;
import com.google.android.exoplayer2.af;
import com.google.android.exoplayer2.g.h_2;
import com.google.android.exoplayer2.g.n;
import com.google.android.exoplayer2.h.ab;
import com.google.android.exoplayer2.i;
import com.google.android.exoplayer2.source.e_2;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.g_2;
import com.google.android.exoplayer2.ui.c_2;
import com.google.android.exoplayer2.x;
import com.google.android.exoplayer2.x$a_CC;

import d.f.b.j;

import io.b.a.b.a_2;
import io.b.b.b_2;
import io.b.d.d_2;
import io.b.j_2;

import java.util.concurrent.TimeUnit;

/**
 * Turns player callbacks into the StreamingProvider events and keeps one timing subscription that
 * reports the playback position.
 */
public final class VideoStreamingProvider extends StreamingProvider<c_2> implements x.a_2 {

    private final i mExoPlayer;
    private final c_2 mPlayerView;
    private b_2 mTimingDisposable;

    public final void resume() {
        this.mExoPlayer.a(true);
        onResume();
    }

    /**
     * Pause leaves the timing subscription running, so position reports keep coming while paused.
     */
    public final void pause() {
        this.mExoPlayer.a(false);
        this.onPause();
    }

    /**
     * The timing subscription is ended only after the player call, and only if it is still active.
     */
    public final void stop() {
        this.mExoPlayer.j();
        b_2 timingDisposable = this.mTimingDisposable;
        if (timingDisposable != null && !timingDisposable.b()) {
            timingDisposable.a();
        }
    }

    /**
     * The old timing subscription ends first, so no positions from the previous stream get
     * reported. A new one starts when the player next reaches state 3 with playWhenReady set.
     */
    public final void play(StreamContent content) {
        b_2 timingDisposable = this.mTimingDisposable;
        if (timingDisposable != null && !timingDisposable.b()) {
            timingDisposable.a();
        }

        h_2.a_2 dataSourceFactory = new n(this.getContext(), ab.a(this.getContext(), "yourApplicationName"));
        // Any StreamContent other than VideoContent throws ClassCastException here.
        String streamUri = ((VideoContent)content).getStreamUri();
        e_2 mediaSource = (new e_2.a_2(dataSourceFactory)).a(Uri.parse(streamUri));
        this.mExoPlayer.a(true);
        this.mExoPlayer.a((com.google.android.exoplayer2.source.g_2)mediaSource);
    }

    /**
     * The progress value is passed through unchanged, with no range check.
     */
    public final void seek(int progress) {
        this.mExoPlayer.a((long) progress);
    }

    public final c_2 getProviderView() {
        return this.mPlayerView;
    }

    /**
     * Only the start of loading is forwarded. The end of loading shows up only through
     * onPlayerStateChanged.
     */
    public final void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            this.onLoading();
        }

    }

    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch(playbackState) {
            // Duration is reported on every state-3 callback, even when playWhenReady is false, so
            // listeners get it while paused.
            case 3:
                if (playWhenReady) {
                    // initDisposable keeps an active subscription, so repeated ready callbacks do
                    // not stack timers.
                    this.initDisposable();
                    this.onPlaying();
                }

                this.onDuration((int) this.mExoPlayer.o());
                break;
            case 4:
                this.onEnded();
        }

    }

    // Starts reporting the playback position unless a live subscription already exists.
    private final void initDisposable() {
        b_2 timingDisposable = this.mTimingDisposable;
        if (timingDisposable != null) {
            if (timingDisposable == null) {
                return;
            }

            if (!timingDisposable.b()) {
                return;
            }
        }

        this.mTimingDisposable = j_2.a(TimeUnit.MILLISECONDS, io.b.h.a_2.a()).a(a_2.a()).a(new d_2<Long>() {
            public final void accept( Long tick) {
                // The tick value itself is ignored. Each emission reads the current position from
                // the player.
                long position = VideoStreamingProvider.this.mExoPlayer.p();
                VideoStreamingProvider.this.onTimingChange(position);
            }
        }).b();
    }

    public j_2<Bitmap> getThumbnail( String uri) {
        return DeviceVideoUtils.INSTANCE.getVideoThumbnailAsync(uri);
    }

    // Remaining listener callbacks keep the interface defaults.
    @Override
    public void a(af value) {
        x$a_CC.$default$a(this, value);
    }

    @Override
    public void a(com.google.android.exoplayer2.h_2 value) {
        x$a_CC.$default$a(this, value);
    }

    @Override
    public void f() {
        x$a_CC.$default$f(this);
    }

    @Override
    public void h() {
        x$a_CC.$default$h(this);
    }

    @Override
    public void i() {
        x$a_CC.$default$i(this);
    }

    @Override
    public void j() {
        x$a_CC.$default$j(this);
    }

    @Override
    public void k() {
        x$a_CC.$default$k(this);
    }

    @Override
    public void l() {
        x$a_CC.$default$l(this);
    }

    public VideoStreamingProvider( Context context) {
        super(context);
        ae exoPlayer = com.google.android.exoplayer2.j.a(context, (g_2)(new DefaultTrackSelector()));
        j.a(exoPlayer, "ExoPlayerFactory.newSimp…, DefaultTrackSelector())");
        this.mExoPlayer = (i) exoPlayer;
        this.mPlayerView = new c_2(context);
        // -1 is MATCH_PARENT for both width and height, so the player view fills its container.
        android.widget.FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        this.mPlayerView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        this.mPlayerView.setPlayer((x) this.mExoPlayer);
        this.mPlayerView.setUseController(false);
        // This provider is registered last, after the view is wired to the player, so callbacks
        // only arrive once setup is done.
        this.mExoPlayer.a((x.a_2) this);
    }

}
