/*
 * Sets AppLovin's user-consent flag from the personalization choice before starting the SDK for
 * the given key, so the first requests already carry it. setConsent alone updates the flag later.
 */
package com.braleno.sdk.applovin;

import android.app.Activity;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

/** Starts AppLovin with the SDK key, consent first. */
public class AppLovinInitializer {

    public static void initialize(Activity activity, String key, boolean personalize) {
        setConsent(activity, personalize);
        AppLovinSdk.getInstance(key, new AppLovinSdkSettings(), activity).initializeSdk();
    }

    public static void setConsent(Activity activity, boolean personalize) {
        AppLovinPrivacySettings.setHasUserConsent(personalize, activity);
    }
}
