/*
 * Adapts a Mobvista rewarded-video handler to the fullscreen mediation contract. The first load
 * builds the handler for the placement id, and later loads reuse it until onDestroy drops it.
 * Readiness is asked of the handler itself rather than kept in a flag. Handler events become
 * notify calls, and for a complete view onAdClose reports the reward before the close, so
 * listeners see the reward first.
 */
package com.braleno.sdk.mobvista;

import android.app.Activity;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.models.AdResponse;
import com.mobvista.msdk.out.MVRewardVideoHandler;
import com.mobvista.msdk.out.RewardVideoListener;

/** Mobvista rewarded video of the unit given as placement id. */
public class MobvistaRewardedAdapter extends FullscreenAdapter implements RewardVideoListener {

    private MVRewardVideoHandler handler;

    public MobvistaRewardedAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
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
        // No handler, as before the first load or after onDestroy, counts as not ready, so show
        // then reports a failure instead of touching a null handler.
        return handler != null && handler.isReady();
    }

    @Override
    public void load(Activity activity) {
        if (handler == null) {
            handler = new MVRewardVideoHandler(activity, getMediationNetwork().placementId);
            handler.setRewardVideoListener(this);
        }
        handler.load();
    }

    @Override
    public void show(Activity activity) {
        if (!isReady()) {
            notifyFailed(new AdError("Ad not available"));
            return;
        }
        handler.show("1");
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    @Override
    public void onVideoLoadSuccess(String unitId) {
        notifyLoaded();
    }

    @Override
    public void onVideoLoadFail(String message) {
        notifyFailed(new AdError(message));
    }

    @Override
    public void onAdShow() {
        notifyShown();
    }

    @Override
    public void onVideoAdClicked(String unitId) {
        notifyClicked();
    }

    @Override
    public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) {
        // the reward is due only for a video watched to its end
        if (isCompleteView) {
            notifyRewarded();
        }
        notifyClosed();
    }

    @Override
    public void onShowFail(String message) {
        // A failed show is reported through the same failure path as a failed load.
        notifyFailed(new AdError(message));
    }
}
