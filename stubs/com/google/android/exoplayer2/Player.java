// Stand-in for ExoPlayer's Player (the served ExoPlayer lacks the calls the app makes): only what the app calls.
package com.google.android.exoplayer2;

public interface Player {
    interface EventListener {
        default void onLoadingChanged(boolean isLoading) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }
}
