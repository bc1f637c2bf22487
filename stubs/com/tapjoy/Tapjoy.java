// Stand-in for the Tapjoy SDK (not served here): connects with an SDK key, keeps the user's
// consent and hands out placements.
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

import standin.AdPlay;

public class Tapjoy {
    private static boolean connected;
    private static String userConsent;

    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        AdPlay.post(() -> {
            connected = AdPlay.fills(sdkKey);
            if (connected) listener.onConnectSuccess();
            else listener.onConnectFailure();
        });
        return true;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setUserConsent(String consent) {
        userConsent = consent;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }
}
