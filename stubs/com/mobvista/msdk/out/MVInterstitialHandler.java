// Stand-in for the Mobvista SDK (not served here): an interstitial of the unit named under
// "unit_id". It loads after init; a shown ad is displayed, tapped and closed.
package com.mobvista.msdk.out;

import android.content.Context;

import java.util.Map;

import standin.AdPlay;

public class MVInterstitialHandler {
    private final Object unitId;
    private InterstitialListener listener;
    private boolean loaded;

    public MVInterstitialHandler(Context context, Map<String, Object> properties) {
        unitId = properties.get("unit_id");
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        AdPlay.post(() -> {
            loaded = MobVistaSDKFactory.getMobVistaSDK().isInitialized() && AdPlay.fills((String) unitId);
            if (loaded) listener.onInterstitialLoadSuccess();
            else listener.onInterstitialLoadFail("No fill");
        });
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        InterstitialListener l = listener;
        AdPlay.post(l::onInterstitialShowSuccess, l::onInterstitialAdClick, l::onInterstitialClosed);
    }
}
