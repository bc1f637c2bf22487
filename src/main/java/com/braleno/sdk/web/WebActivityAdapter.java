/*
 * Fullscreen adapter for web creatives that need no network load: load reports loaded at once, and
 * isReady is always true. show registers this adapter in a static registry under its hashCode. It
 * then launches AMActivity with the mediation data and that key, so the activity can fetch the
 * adapter back through getInstance.
 */
package com.braleno.sdk.web;

import android.app.Activity;
import android.content.Intent;

import com.braleno.sdk.AMActivity;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.models.AdResponse;
import com.braleno.sdk.utils.InstanceRegistry;
import com.braleno.sdk.utils.Logger;

public class WebActivityAdapter extends FullscreenAdapter {

    /**
     * Intent extra key under which show passes the registry key.
     */
    public static final String TAG = "b";

    private static final InstanceRegistry<Integer, WebActivityAdapter> instances = new InstanceRegistry<>();

    /**
     * Returns the adapter registered under the key and logs how many are registered.
     */
    public static WebActivityAdapter getInstance(Integer hashCode) {
        Logger.debug(TAG, "Number of instances = "+instances.size());
        return instances.get(hashCode);
    }

    public WebActivityAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
        super(aCallback, adData);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void load(Activity activity) {
        notifyLoaded();//ready
    }

    @Override
    public void show(Activity activity) {
        Integer hashCode = hashCode();
        // Registration happens before startActivity, so the key is already present when the
        // activity is launched.
        instances.put(hashCode, this);
        Intent intent = new Intent(activity, AMActivity.class);
        intent.putExtra(AdResponse.MediationNetwork.class.getSimpleName(), getMediationNetwork());
        intent.putExtra(TAG, hashCode);
        activity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
