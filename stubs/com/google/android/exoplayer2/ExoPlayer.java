// Stand-in for ExoPlayer's ExoPlayer interface: the members the app calls.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {
    void addListener(Player.EventListener listener);

    void prepare(MediaSource mediaSource);

    void setPlayWhenReady(boolean playWhenReady);

    void stop();

    void seekTo(long positionMs);

    long getDuration();

    long getCurrentPosition();
}
