// Stand-in for the myTarget SDK (not served here): the user's consent.
package com.my.target.common;

public class MyTargetPrivacy {
    private static boolean userConsent;

    public static void setUserConsent(boolean consent) {
        userConsent = consent;
    }
}
