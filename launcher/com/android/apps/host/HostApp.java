package com.android.apps.host;

import com.android.apps.App;
import com.android.providers.media.MediaProvider;
import com.facebook.soloader.SoLoader;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

/**
 * The manifest's Application as the host runs it: Robolectric has no native libraries, so
 * Fresco's SoLoader is put in test mode first, and the local stand-in server is started for the
 * app's remote hosts and the stand-in media provider is registered (the device's part, not the app's). The device's MediaPlayer takes every
 * source as three minutes long, and the user has let the app draw over other apps.
 */
public class HostApp extends App {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        LocalServerHost.start();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180_000, 0));
        ShadowSettings.setCanDrawOverlays(true);
        super.onCreate();
    }
}
