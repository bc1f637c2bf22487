/*
 * Builds InMobi's GDPR consent object from the personalization choice and passes it both when the
 * SDK starts and on later consent updates.
 */
package com.braleno.sdk.inmobi;

import android.app.Activity;

import com.inmobi.sdk.InMobiSdk;

import org.json.JSONException;
import org.json.JSONObject;

/** Starts InMobi with the account id and keeps its GDPR consent up to date. */
public class InMobiInitializer {

    public static void initialize(Activity activity, String appId, boolean personalize) throws JSONException {
        InMobiSdk.init(activity, appId, consent(personalize));
    }

    public static void setConsent(boolean personalize) throws JSONException {
        InMobiSdk.updateGDPRConsent(consent(personalize));
    }

    private static JSONObject consent(boolean personalize) throws JSONException {
        JSONObject consent = new JSONObject();
        // The same fixed gdpr value goes with every call; only gdpr_consent_available follows the
        // choice, for example false for non-personalized ads.
        consent.put("gdpr_consent_available", personalize);
        consent.put("gdpr", "1");
        return consent;
    }
}
