// Stand-in for the AdColony SDK (not served here), under the internal names the adapter calls: access to the controller.
package com.adcolony.sdk;

public class n {
    static av controller;

    public static av a() {
        return controller;
    }

    public static boolean b() {
        return controller != null;
    }
}
