/*
 * Sets the Tapjoy consent value, then connects Tapjoy with the SDK key and an empty options table,
 * logging the outcome of the connection.
 */
package com.braleno.sdk.tapjoy;

import android.app.Activity;

import com.braleno.sdk.utils.Logger;
import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

/** Connects Tapjoy with the SDK key, consent first ("1" given, "0" refused). */
public class TapjoyInitializer {

    public static void initialize(Activity activity, String key, boolean personalize) {
        // Consent is set before connect, so it is in place when the connection starts.
        setConsent(personalize);
        // Passes the application context rather than the activity. The outcome of the connection
        // reaches only the log through this listener, so callers get no signal of a failure.
        Tapjoy.connect(activity.getApplicationContext(), key, new Hashtable<String, Object>(), new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                Logger.info(TapjoyInitializer.class.getSimpleName(), "Tapjoy connected");
            }

            @Override
            public void onConnectFailure() {
                Logger.error(TapjoyInitializer.class.getSimpleName(), "Tapjoy connection failed");
            }
        });
    }

    public static void setConsent(boolean personalize) {
        Tapjoy.setUserConsent(personalize ? "1" : "0");
    }
}
