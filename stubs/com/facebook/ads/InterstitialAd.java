// Stand-in for Facebook Audience Network (the served 5.1.0 has other internal names than the adapters call): an interstitial. a() loads,
// b() is loaded, c() shows: the viewer sees it, taps it and closes it.
package com.facebook.ads;

import android.content.Context;

import standin.AdPlay;

public class InterstitialAd implements Ad {
    public final Controller a = new Controller();
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void a() {
        AdPlay.post(() -> {
            if (listener == null) return;
            loaded = AdPlay.fills(placementId);
            if (loaded) listener.onAdLoaded(this);
            else listener.onError(this, new AdError("No fill"));
        });
    }

    public boolean b() {
        return loaded;
    }

    public boolean c() {
        if (!loaded) return false;
        loaded = false;
        InterstitialAdListener l = listener;
        AdPlay.post(() -> l.onInterstitialDisplayed(this), () -> l.onLoggingImpression(this),
                () -> l.onAdClicked(this), () -> l.onInterstitialDismissed(this));
        return true;
    }

    /** The ad's controller. */
    public class Controller {
        public void d() {
            loaded = false;
            listener = null;
        }
    }
}
