package com.braleno.sdk.mediation;

import android.app.Activity;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.models.AdResponse;

/**
 * One network entry's ad. Subclasses drive their network's SDK and report its events through the
 * notify methods; after onDestroy no further event reaches the callback.
 */
public abstract class BaseAdapter {

    private AdCallback callback;
    private final AdResponse.MediationNetwork network;

    public BaseAdapter(AdCallback callback, AdResponse.MediationNetwork network) {
        this.callback = callback;
        this.network = network;
    }

    public AdResponse.MediationNetwork getMediationNetwork() {
        return network;
    }

    public abstract void load(Activity activity);

    public abstract void onPause();

    public abstract void onResume();

    public void onDestroy() {
        callback = null;
    }

    public void notifyLoaded() {
        if (callback != null) callback.onAdLoaded(this);
    }

    public void notifyFailed(AdError error) {
        if (callback != null) callback.onAdFailedToLoad(this, error);
    }

    /** The ad is on screen: reported as opened. */
    public void notifyShown() {
        if (callback != null) callback.onAdOpened(this);
    }

    public void notifyClosed() {
        if (callback != null) callback.onAdClosed(this);
    }

    public void notifyClicked() {
        if (callback != null) callback.onAdClicked(this);
    }

    public void notifyRewarded() {
        if (callback != null) callback.onAdRewarded(this);
    }
}
