package com.braleno.sdk.mediation;

import android.app.Activity;

import com.braleno.sdk.models.AdResponse;

/** An interstitial or rewarded ad: loaded first, then shown over the activity once ready. */
public abstract class FullscreenAdapter extends BaseAdapter {

    public FullscreenAdapter(AdCallback callback, AdResponse.MediationNetwork network) {
        super(callback, network);
    }

    public abstract void show(Activity activity);

    public abstract boolean isReady();
}
