// Stand-in for the StartApp SDK (not served here): a fullscreen ad. It loads after init; a
// shown ad is displayed, (a rewarded video completed,) tapped and hidden.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import standin.AdPlay;

public class StartAppAd extends Ad {
    public enum AdMode {
        AUTOMATIC, REWARDED_VIDEO
    }

    private AdMode mode;
    private boolean ready;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public boolean loadAd(AdMode adMode, AdEventListener listener) {
        mode = adMode;
        AdPlay.post(() -> {
            ready = StartAppSDK.serves();
            if (ready) listener.onReceiveAd(this);
            else listener.onFailedToReceiveAd(this);
        });
        return true;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            AdPlay.post(() -> listener.adNotDisplayed(this));
            return false;
        }
        ready = false;
        // Every shown ad here reports a click with no tap at all, unlike StartApp, which reports
        // one only when the user taps the ad.
        AdPlay.post(() -> listener.adDisplayed(this), () -> {
            if (mode == AdMode.REWARDED_VIDEO && videoListener != null) videoListener.onVideoCompleted();
        }, () -> listener.adClicked(this), () -> listener.adHidden(this));
        return true;
    }
}
