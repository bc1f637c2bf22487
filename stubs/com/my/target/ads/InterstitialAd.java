// Stand-in for the myTarget SDK (not served here): an interstitial of a slot. A positive slot
// is filled; a shown ad is displayed, its video completed, tapped and dismissed.
package com.my.target.ads;

import android.content.Context;

import standin.AdPlay;

public class InterstitialAd {
    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(String reason, InterstitialAd ad);

        void onDisplay(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);
    }

    private final int slotId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdPlay.post(() -> {
            loaded = slotId > 0;
            if (loaded) listener.onLoad(this);
            else listener.onNoAd("No ad", this);
        });
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        InterstitialAdListener l = listener;
        AdPlay.post(() -> l.onDisplay(this), () -> l.onVideoCompleted(this), () -> l.onClick(this), () -> l.onDismiss(this));
    }

    public void destroy() {
        loaded = false;
    }
}
