// Stand-in for the AdColony SDK (not served here), under the internal names the adapter calls: a message to the ad layer. The stand-in
// handles "AdSession.launch_ad_unit": the ad plays, is tapped, rewards (rewarded zone with a
// reward listener) and closes.
package com.adcolony.sdk;

import org.json.JSONObject;

import standin.AdPlay;

public class s {
    private final String type;
    private final JSONObject body;

    public s(String type, int module, JSONObject body) {
        this.type = type;
        this.body = body;
    }

    public void a() {
        if (!"AdSession.launch_ad_unit".equals(type) || !n.b()) return;
        av controller = n.a();
        AdColonyInterstitial ad = controller.ads.get(body.optString("id"));
        if (ad == null) return;
        AdColonyZone zone = controller.o_2.get(ad.j);
        ad.l = true;
        controller.t = true;
        AdPlay.post(() -> ad.listener.onOpened(ad), () -> ad.listener.onClicked(ad), () -> {
            if (zone != null && zone.m && controller.i != null) controller.i.onReward(new AdColonyReward(ad.j));
        }, () -> {
            controller.t = false;
            ad.listener.onClosed(ad);
        });
    }
}
