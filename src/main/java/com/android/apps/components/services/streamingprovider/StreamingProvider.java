/*
 * Base class for a playback engine that renders into a view of type T and reports its state to one
 * registered listener. Subclasses implement play, resume, pause, stop, seek and thumbnail loading.
 * They call the protected on... hooks as their player changes state. Each hook forwards to the
 * listener set through setOnPlaybackStateChangeListener, or does nothing while none is set. The
 * constructor keeps the Context so subclasses can build players and data sources from it.
 */
package com.android.apps.components.services.streamingprovider;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.android.apps.components.content.stream.StreamContent;
import com.android.apps.components.services.view.OnCommunicateWithStreamingProvider;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

public abstract class StreamingProvider<T extends View> {
    /**
     * Holds one listener, and a later set replaces it. It is null until first set, which is why
     * every hook below checks it.
     */
    private OnCommunicateWithStreamingProvider mOnCommunicateWithStreamingProvider;

    private final Context context;

    public abstract T getProviderView();

    public abstract void play(StreamContent content);

    public abstract void resume();

    public abstract void pause();

    public abstract void stop();

    public abstract void seek(int progress);

    public abstract Observable<Bitmap> getThumbnail(String uri);

    protected final Context getContext() {
        return this.context;
    }

    /**
     * Throws if listener is null, so once set the field can never go back to null through this
     * setter.
     */
    public final void setOnPlaybackStateChangeListener( OnCommunicateWithStreamingProvider listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.mOnCommunicateWithStreamingProvider = listener;
    }

    protected final void onPlaying() {
        // Reads the field into a local once, so the null check and the call use the same listener.
        OnCommunicateWithStreamingProvider listener = this.mOnCommunicateWithStreamingProvider;
        if(listener!=null) {
            listener.onVideoPlaying();
        }
    }

    protected final void onLoading() {
        OnCommunicateWithStreamingProvider listener = this.mOnCommunicateWithStreamingProvider;
        if(listener!=null) {
            listener.onVideoLoading();
        }
    }

    protected final void onPause() {
        OnCommunicateWithStreamingProvider listener = this.mOnCommunicateWithStreamingProvider;
        if(listener!=null) {
            listener.onVideoPause();
        }
    }

    protected final void onResume() {
        OnCommunicateWithStreamingProvider listener = this.mOnCommunicateWithStreamingProvider;
        if(listener!=null) {
            listener.onVideoResume();
        }
    }

    protected final void onEnded() {
        OnCommunicateWithStreamingProvider listener = this.mOnCommunicateWithStreamingProvider;
        if(listener!=null) {
            listener.onVideoEnded();
        }
    }

    protected final void onTimingChange(long timing) {
        OnCommunicateWithStreamingProvider listener = this.mOnCommunicateWithStreamingProvider;
        if(listener!=null) {
            listener.onTimingChange(timing);
        }
    }

    protected final void onHDChange(boolean isHd) {
        OnCommunicateWithStreamingProvider listener = this.mOnCommunicateWithStreamingProvider;
        if(listener!=null) {
            listener.onHDChange(isHd);
        }
    }

    /**
     * Duration arrives as an int and is passed on through the listener's onGetDuration.
     */
    protected final void onDuration(int duration) {
        OnCommunicateWithStreamingProvider listener = this.mOnCommunicateWithStreamingProvider;
        if(listener!=null) {
            listener.onGetDuration(duration);
        }
    }

    public StreamingProvider( Context context) {
        super();
        this.context = context;
    }
}
