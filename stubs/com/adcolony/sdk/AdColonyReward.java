// Stand-in for the AdColony SDK (not served here), under the internal names the adapter calls: a reward; a is its zone id.
package com.adcolony.sdk;

public class AdColonyReward {
    public final String a;

    AdColonyReward(String zoneId) {
        a = zoneId;
    }
}
