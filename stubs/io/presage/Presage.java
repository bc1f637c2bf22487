// Stand-in for the Ogury (Presage) SDK (not served here): the SDK, started with the app's key.
package io.presage;

import android.content.Context;

import standin.AdPlay;

public class Presage {
    private static final Presage INSTANCE = new Presage();
    private boolean started;

    public static Presage getInstance() {
        return INSTANCE;
    }

    public void start(String apiKey, Context context) {
        started = AdPlay.fills(apiKey);
    }

    public boolean isStarted() {
        return started;
    }
}
