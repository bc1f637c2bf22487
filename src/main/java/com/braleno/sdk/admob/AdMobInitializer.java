package com.braleno.sdk.admob;

import android.app.Activity;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/** Starts AdMob and keeps the consent its requests carry. */
public class AdMobInitializer {

    private static boolean personalized = true;

    public static void initialize(Activity activity, String appId, boolean personalize) {
        setConsent(personalize);
        MobileAds.initialize(activity, appId);
    }

    public static void setConsent(boolean personalize) {
        personalized = personalize;
    }

    /** Without consent AdMob is asked for non-personalized ads ("npa"). */
    static AdRequest buildRequest() {
        Bundle extras = new Bundle();
        if (!personalized) {
            extras.putString("npa", "1");
        }
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }
}
