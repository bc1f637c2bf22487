// Stand-in for the AppLovin SDK (not served here): the interstitial dialog: a shown ad is
// displayed, tapped and hidden.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

import standin.AdPlay;

public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void showAndRender(AppLovinAd ad) {
        AdPlay.post(() -> displayListener.adDisplayed(ad), () -> clickListener.adClicked(ad),
                () -> displayListener.adHidden(ad));
    }
}
