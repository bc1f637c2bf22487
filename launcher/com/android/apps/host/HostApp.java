package com.android.apps.host;

import com.android.apps.App;
import com.facebook.soloader.SoLoader;

/**
 * The manifest's Application as the host runs it: Robolectric has no native libraries, so
 * Fresco's SoLoader is put in test mode first, and the local stand-in server is started for the
 * app's remote hosts (the device's part, not the app's).
 */
public class HostApp extends App {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        LocalServerHost.start();
        super.onCreate();
    }
}
