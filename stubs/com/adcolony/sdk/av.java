// Stand-in for the AdColony SDK (not served here), under the internal names the adapter calls: the controller: u and v disabled flags,
// t an ad on screen, o_2 the zones, i the reward listener.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class av {
    public boolean u;
    public boolean v;
    public boolean t;
    public final Map<String, AdColonyZone> o_2 = new HashMap<>();
    public AdColonyRewardListener i;
    final Map<String, AdColonyInterstitial> ads = new HashMap<>();
}
