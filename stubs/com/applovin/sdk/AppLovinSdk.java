// Stand-in for the AppLovin SDK (not served here): the SDK instance of an SDK key; it serves
// ads once initialized with a key.
package com.applovin.sdk;

import android.content.Context;

import standin.AdPlay;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private final String sdkKey;
    boolean initialized;

    private AppLovinSdk(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        if (instance == null || !sdkKey.equals(instance.sdkKey)) instance = new AppLovinSdk(sdkKey);
        return instance;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk(null);
        return instance;
    }

    public void initializeSdk() {
        initialized = AdPlay.fills(sdkKey);
    }

    public AppLovinAdService getAdService() {
        return new AppLovinAdService(this);
    }
}
