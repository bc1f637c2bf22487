// Stand-in for ExoPlayer's TrackSelector (the stand-in player plays every track).
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
