// Stand-in for the AdColony SDK (not served here), under the internal names the adapter calls: configure sets up the
// controller with its zones (a zone whose id holds "reward" is a rewarded zone); a request in a
// configured zone is filled.
package com.adcolony.sdk;

import android.app.Activity;

import standin.AdPlay;

public class AdColony {

    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        if (activity == null || !AdPlay.fills(appId)) return false;
        av controller = n.controller == null ? new av() : n.controller;
        if (zoneIds != null) {
            for (String id : zoneIds) controller.o_2.put(id, new AdColonyZone(id, true));
        }
        n.controller = controller;
        return true;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        if (n.controller == null) n.controller = new av();
        n.controller.i = listener;
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        AdColonyZone zone = n.b() ? n.a().o_2.get(zoneId) : null;
        AdPlay.post(() -> {
            if (zone == null) {
                listener.onRequestNotFilled(new AdColonyZone(zoneId, false));
                return;
            }
            AdColonyInterstitial ad = new AdColonyInterstitial(zoneId, listener);
            n.a().ads.put(ad.f, ad);
            listener.onRequestFilled(ad);
        });
        return true;
    }
}
