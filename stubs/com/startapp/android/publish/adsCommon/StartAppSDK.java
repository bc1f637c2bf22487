// Stand-in for the StartApp SDK (not served here): initialization and consent; ads are served
// after init with an app id.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;

import standin.AdPlay;

public class StartAppSDK {
    static boolean initialized;
    static boolean consent;

    public static void init(Activity activity, String appId, boolean returnAds) {
        initialized = AdPlay.fills(appId);
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        consent = enabled;
    }

    public static boolean serves() {
        return initialized;
    }
}
