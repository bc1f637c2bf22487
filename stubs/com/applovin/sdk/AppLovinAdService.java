// Stand-in for the AppLovin SDK (not served here): loads a zone's next ad (filled when the SDK
// is initialized and the zone is set).
package com.applovin.sdk;

import standin.AdPlay;

public class AppLovinAdService {
    public static final int NO_FILL = 204;
    private final AppLovinSdk sdk;

    AppLovinAdService(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        AdPlay.post(() -> {
            if (sdk.initialized && AdPlay.fills(zoneId)) listener.adReceived(new AppLovinAd(zoneId));
            else listener.failedToReceiveAd(NO_FILL);
        });
    }
}
