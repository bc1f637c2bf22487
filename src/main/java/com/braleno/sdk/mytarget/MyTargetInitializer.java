package com.braleno.sdk.mytarget;

import com.my.target.common.MyTargetPrivacy;

/** myTarget needs no start call: only the user's consent. */
public class MyTargetInitializer {

    public static void initialize(boolean personalize) {
        setConsent(personalize);
    }

    public static void setConsent(boolean personalize) {
        MyTargetPrivacy.setUserConsent(personalize);
    }
}
