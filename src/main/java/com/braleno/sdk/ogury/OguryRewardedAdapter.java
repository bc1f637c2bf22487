/*
 * Adapts an Ogury opt-in video to the fullscreen mediation contract, in the same shape as the
 * interstitial adapter: created on the first load, readiness asked of the video itself, and reset
 * on onDestroy. The reward is reported from Ogury's own reward callback. Its reward item is not
 * passed on, so callers learn only that a reward is due.
 */
package com.braleno.sdk.ogury;

import android.app.Activity;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.models.AdResponse;

import io.presage.common.AdConfig;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

/** Ogury opt-in (rewarded) video, created lazily and reused across loads. */
public class OguryRewardedAdapter extends FullscreenAdapter implements PresageOptinVideoCallback {

    private PresageOptinVideo optinVideo;

    public OguryRewardedAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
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
        return optinVideo != null && optinVideo.isLoaded();
    }

    @Override
    public void load(Activity activity) {
        // Built once for the placement id and reused, so repeat loads keep the same callback.
        if (optinVideo == null) {
            optinVideo = new PresageOptinVideo(activity, new AdConfig(getMediationNetwork().placementId));
            optinVideo.setOptinVideoCallback(this);
        }
        optinVideo.load();
    }

    @Override
    public void show(Activity activity) {
        if (!isReady()) {
            notifyFailed(new AdError("Ad not available"));
            return;
        }
        // Reward and close arrive later through onAdRewarded and onAdClosed.
        optinVideo.show();
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        // Nulling makes isReady false until load creates a new video.
        optinVideo = null;
    }

    @Override
    public void onAdLoaded() {
        notifyLoaded();
    }

    @Override
    public void onAdNotAvailable() {
        notifyFailed(new AdError("Ogury: no ad available"));
    }

    @Override
    public void onAdDisplayed() {
        notifyShown();
    }

    @Override
    public void onAdRewarded(RewardItem reward) {
        notifyRewarded();
    }

    @Override
    public void onAdClosed() {
        notifyClosed();
    }

    @Override
    public void onAdError(int code) {
        notifyFailed(new AdError("Ogury error " + code));
    }
}
