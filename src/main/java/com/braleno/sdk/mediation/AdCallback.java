/*
 * Receives each load, failure, open, close, click and reward event along with the adapter that
 * raised it.
 */
package com.braleno.sdk.mediation;

import com.braleno.sdk.error.AdError;

public interface AdCallback {

    void onAdLoaded(BaseAdapter adapter);

    void onAdFailedToLoad(BaseAdapter adapter, AdError error);

    void onAdOpened(BaseAdapter adapter);

    void onAdClosed(BaseAdapter adapter);

    void onAdClicked(BaseAdapter adapter);

    void onAdRewarded(BaseAdapter adapter);
}
