package com.braleno.sdk.mobvista;

import android.app.Activity;

import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.MobVistaSDKFactory;

/** Starts Mobvista with the app's id and key, and passes the consent on (1 on, 0 off). */
public class MobvistaInitializer {

    public static void initialize(Activity activity, String appKey, String appId, boolean personalize) {
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        setConsent(activity, personalize);
        sdk.init(sdk.getMVConfigurationMap(appId, appKey), activity);
    }

    public static void setConsent(Activity activity, boolean personalize) {
        MobVistaSDKFactory.getMobVistaSDK().setConsentStatus(activity, personalize ? 1 : 0);
    }
}
