// Stand-in for the AdColony SDK (not served here), under the internal names the adapter calls: a zone: a() id, f type, l valid,
// b() play frequency with k its countdown, m rewarded.
package com.adcolony.sdk;

public class AdColonyZone {
    private final String id;
    public int f;
    public boolean l;
    public int k;
    public boolean m;

    AdColonyZone(String id, boolean valid) {
        this.id = id;
        l = valid;
        m = id != null && id.contains("reward");
    }

    public String a() {
        return id;
    }

    public int b() {
        return 1;
    }

    /** Logs that zones cannot be used while the SDK is off. */
    public static void c() {
        new o.a_2().a("The AdColony API is not available while AdColony is disabled.").a(o.e);
    }
}
