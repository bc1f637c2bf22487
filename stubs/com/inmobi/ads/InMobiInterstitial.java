// Stand-in for the InMobi SDK (not served here): an interstitial of a placement. It loads
// after init; a shown ad is displayed, watched (rewards unlocked), tapped and dismissed.
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.Collections;

import standin.AdPlay;

public class InMobiInterstitial {
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdPlay.post(() -> {
            ready = InMobiSdk.isInitialized();
            if (ready) listener.onAdLoadSucceeded(this);
            else listener.onAdLoadFailed(this, new InMobiAdRequestStatus("SDK not initialized"));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) return;
        ready = false;
        AdPlay.post(() -> listener.onAdDisplayed(this), () -> listener.onRewardsUnlocked(this, Collections.emptyMap()),
                () -> listener.onAdClicked(this, Collections.emptyMap()), () -> listener.onAdDismissed(this));
    }
}
