package com.android.apps.host;

import com.android.apps.App;
import com.android.providers.media.MediaProvider;
import com.facebook.soloader.SoLoader;

import org.robolectric.Robolectric;

/**
 * The manifest's Application as the host runs it: Robolectric has no native libraries, so
 * Fresco's SoLoader is put in test mode first, and the local stand-in server is started for the
 * app's remote hosts and the stand-in media provider is registered (the device's part, not the app's).
 */
public class HostApp extends App {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        LocalServerHost.start();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        super.onCreate();
    }
}
