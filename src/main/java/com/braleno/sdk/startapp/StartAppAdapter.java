/*
 * Adapts a StartApp fullscreen ad to the mediation contract, choosing the StartApp ad mode from
 * the entry's adType. REWARDED_VIDEO loads a rewarded video with this adapter as video listener,
 * and every other type loads in automatic mode. One StartAppAd is built on the first load and
 * reused. This adapter receives load events through loadAd, display events through showAd, and
 * video completion, and turns each into a notify call.
 */
package com.braleno.sdk.startapp;

import android.app.Activity;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.models.AdResponse;
import com.braleno.sdk.models.AdType;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/** StartApp interstitial, or rewarded video for REWARDED_VIDEO entries. */
public class StartAppAdapter extends FullscreenAdapter implements AdEventListener, AdDisplayListener, VideoListener {

    /**
     * Null before the first load and after onDestroy. isReady treats null as not ready.
     */
    private StartAppAd startAppAd;

    public StartAppAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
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
        return startAppAd != null && startAppAd.isReady();
    }

    @Override
    public void load(Activity activity) {
        if (startAppAd == null) {
            startAppAd = new StartAppAd(activity);
        }
        // The video listener is set only in rewarded mode. onVideoCompleted is the only source of
        // a reward, so it is reached only for rewarded entries.
        if (getMediationNetwork().adType == AdType.REWARDED_VIDEO) {
            startAppAd.setVideoListener(this);
            startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, this);
        } else {
            startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, this);
        }
    }

    @Override
    public void show(Activity activity) {
        if (!isReady()) {
            notifyFailed(new AdError("Ad not available"));
            return;
        }
        // The adapter is passed as display listener here, so shown, clicked, closed and
        // not-displayed events come back to it.
        startAppAd.showAd(this);
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        startAppAd = null;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        notifyLoaded();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        notifyFailed(new AdError("StartApp: no ad"));
    }

    @Override
    public void adDisplayed(Ad ad) {
        notifyShown();
    }

    @Override
    public void adClicked(Ad ad) {
        notifyClicked();
    }

    @Override
    public void adHidden(Ad ad) {
        notifyClosed();
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // A display that fails after show is reported through the same failure path as a failed
        // load.
        notifyFailed(new AdError("StartApp: ad not displayed"));
    }

    @Override
    public void onVideoCompleted() {
        notifyRewarded();
    }
}
