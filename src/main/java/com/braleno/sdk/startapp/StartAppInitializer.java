package com.braleno.sdk.startapp;

import android.app.Activity;

import com.startapp.android.publish.adsCommon.StartAppSDK;

/** Starts StartApp (without its own return ads) and passes the consent on. */
public class StartAppInitializer {

    public static void initialize(Activity activity, String appId, boolean personalize) {
        StartAppSDK.init(activity, appId, false);
        setConsent(activity, personalize);
    }

    public static void setConsent(Activity activity, boolean personalize) {
        StartAppSDK.setUserConsent(activity, "pas", System.currentTimeMillis(), personalize);
    }
}
