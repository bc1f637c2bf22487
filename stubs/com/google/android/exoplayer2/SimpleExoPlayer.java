// Stand-in for ExoPlayer's SimpleExoPlayer: plays the media source's Uri through the device's
// MediaPlayer and reports ExoPlayer's states (1 idle, 2 buffering, 3 ready, 4 ended) to its listeners.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private int state = 1;

    SimpleExoPlayer(Context context) {
        this.context = context;
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        mediaPlayer.reset();
        try {
            // A failed or non-extractor source only goes idle here; ExoPlayer also reports it
            // through onPlayerError.
            mediaPlayer.setDataSource(context, ((ExtractorMediaSource) mediaSource).getUri());
        } catch (Exception e) {
            e.printStackTrace();
            setState(1);
            return;
        }
        setState(2);
        for (Player.EventListener listener : listeners) listener.onLoadingChanged(true);
        mediaPlayer.prepareAsync();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        for (Player.EventListener listener : listeners) listener.onLoadingChanged(false);
        if (playWhenReady) mediaPlayer.start();
        setState(3);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setState(4);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        // Listeners hear a playWhenReady change only when ready here; ExoPlayer reports it in any
        // state.
        if (state == 3) {
            if (playWhenReady) mediaPlayer.start(); else mediaPlayer.pause();
            setState(3);
        }
    }

    @Override
    public void stop() {
        if (state != 1) mediaPlayer.stop();
        setState(1);
    }

    @Override
    public void seekTo(long positionMs) {
        mediaPlayer.seekTo((int) positionMs);
    }

    @Override
    public long getDuration() {
        // An unknown duration is -1 here, where ExoPlayer returns C.TIME_UNSET.
        return state >= 3 ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public long getCurrentPosition() {
        return state >= 3 ? mediaPlayer.getCurrentPosition() : 0;
    }

    private void setState(int state) {
        this.state = state;
        for (Player.EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }
}
