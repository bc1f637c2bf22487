/*
 * Adapts a Mobvista interstitial handler to the fullscreen mediation contract. load creates the
 * handler on first use for the placement id and preloads it. onInterstitialLoadSuccess sets the
 * loaded flag, which isReady checks together with the handler. show clears that flag before
 * showing, so this adapter shows one loaded ad at most once per load. onDestroy drops the handler,
 * so a later load builds a new one.
 */
package com.braleno.sdk.mobvista;

import android.app.Activity;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.models.AdResponse;
import com.mobvista.msdk.out.InterstitialListener;
import com.mobvista.msdk.out.MVInterstitialHandler;

import java.util.HashMap;
import java.util.Map;

/** Mobvista interstitial of the unit given as placement id. */
public class MobvistaInterstitialAdapter extends FullscreenAdapter implements InterstitialListener {

    private MVInterstitialHandler handler;
    /**
     * Set by the load-success callback and cleared by show.
     */
    private boolean loaded;

    public MobvistaInterstitialAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
        super(aCallback, adData);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public boolean isReady() {
        return handler != null && loaded;
    }

    @Override
    public void load(Activity activity) {
        // Built once and reused: repeated loads call preload on the same handler, so the listener
        // is set only once.
        if (handler == null) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("unit_id", getMediationNetwork().placementId);
            handler = new MVInterstitialHandler(activity, properties);
            handler.setInterstitialListener(this);
        }
        handler.preload();
    }

    @Override
    public void show(Activity activity) {
        if (!isReady()) {
            notifyFailed(new AdError("Ad not available"));
            return;
        }
        // Cleared before show so isReady turns false at once. A second show call then reports "Ad
        // not available" instead of showing the same ad again.
        loaded = false;
        handler.show();
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    @Override
    public void onInterstitialLoadSuccess() {
        loaded = true;
        notifyLoaded();
    }

    @Override
    public void onInterstitialLoadFail(String message) {
        notifyFailed(new AdError(message));
    }

    @Override
    public void onInterstitialShowSuccess() {
        notifyShown();
    }

    @Override
    public void onInterstitialAdClick() {
        notifyClicked();
    }

    @Override
    public void onInterstitialClosed() {
        notifyClosed();
    }
}
