// Stand-in for the InMobi SDK (not served here): initialization with the account id and the
// GDPR consent; ads are served after init.
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

import standin.AdPlay;

public class InMobiSdk {
    private static boolean initialized;
    private static JSONObject consent;

    public static void init(Context context, String accountId, JSONObject consentObject) {
        initialized = AdPlay.fills(accountId);
        consent = consentObject;
    }

    public static void updateGDPRConsent(JSONObject consentObject) {
        consent = consentObject;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
