package com.braleno.sdk.admob;

import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.models.AdResponse;

/** AdMob's secondary ad: an interstitial, as its name says. */
public class FullscreenMobsterAdapter extends AdMobInterstitialAdapter {

    public FullscreenMobsterAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
        super(aCallback, adData);
    }
}
