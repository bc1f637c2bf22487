// Stand-in for the AppLovin SDK (not served here): a served ad of a zone.
package com.applovin.sdk;

public class AppLovinAd {
    public final String zoneId;

    AppLovinAd(String zoneId) {
        this.zoneId = zoneId;
    }
}
