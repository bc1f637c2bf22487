/*
 * Declares what a streaming handler must support for one kind of StreamContent. It starts content
 * with play, then controls it with resume, pause, stop, next, prev, seek and repeat toggling,
 * exposes a view, and shows a notification through the background service. The nested Companion
 * holds two notification string constants behind a single shared instance.
 */
package com.android.apps.components.services;

import android.view.View;

import com.android.apps.components.content.stream.StreamContent;

public interface StreamingHandler<T extends StreamContent> {

    Companion Companion = StreamingHandler.Companion.INSTANCE;

    public static final class Companion {
        private static final String NOTIFICATION_CHANNEL_ID;
        private static final String NOTIFICATION_ID;
        /**
         * The static block creates this single instance, and the interface-level Companion field
         * points at it.
         */
        static final Companion INSTANCE;

        public final String getNOTIFICATION_CHANNEL_ID() {

            return NOTIFICATION_CHANNEL_ID;
        }

        public final String getNOTIFICATION_ID() {
            return NOTIFICATION_ID;
        }

        private Companion() {
        }

        static {

            NOTIFICATION_CHANNEL_ID = "";
            NOTIFICATION_ID = "";
            INSTANCE = new StreamingHandler.Companion();
        }
    }

    void play(T content);

    void resume();

    void pause();

    void stop();

    void next();

    void prev();

    void seek(int progress);

    void toggleRepeat();

     View getView();

     void showNotification(BackgroundMusicStreamingServices service, T content);
}
