// Stand-in for the AdColony SDK (not served here), under the internal names the adapter calls: a filled ad: j zone id, f ad id,
// k expired, l shown, c its popup options; a() releases it.
package com.adcolony.sdk;

import java.util.UUID;

public class AdColonyInterstitial {
    public final String j;
    public final String f = UUID.randomUUID().toString();
    public boolean k;
    public boolean l;
    public Options c;
    final AdColonyInterstitialListener listener;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        j = zoneId;
        this.listener = listener;
    }

    public void a() {
        if (n.b()) n.a().ads.remove(f);
    }

    public static class Options {
        public boolean a;
        public boolean b;
    }
}
