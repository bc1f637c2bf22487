package com.braleno.sdk.mediation;

import android.app.Activity;
import android.view.View;

import com.braleno.sdk.models.AdResponse;

/** A banner: the host places the view createView returns, then calls load. */
public abstract class BannerAdapter extends BaseAdapter {

    public BannerAdapter(AdCallback callback, AdResponse.MediationNetwork network) {
        super(callback, network);
    }

    public abstract View createView(Activity activity);
}
