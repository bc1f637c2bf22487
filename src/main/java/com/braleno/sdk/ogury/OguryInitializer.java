package com.braleno.sdk.ogury;

import android.app.Activity;

import io.presage.Presage;

/** Starts Ogury with the app's key. */
public class OguryInitializer {

    public static void initialize(Activity activity, String appId) {
        Presage.getInstance().start(appId, activity);
    }
}
