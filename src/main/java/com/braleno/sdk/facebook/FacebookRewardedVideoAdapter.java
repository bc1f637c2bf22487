/*
 * Adapts a Facebook Audience Network RewardedVideoAd by calling into the ad's member b, of type i,
 * rather than a public load or show method. load creates the ad once and stores the listener on
 * it. If the dependency check returns an error, load reports it through i; otherwise it continues
 * only if i's state check for LOADING returns false. show first requires isReady, then continues
 * only if the same check for SHOWING returns false. The listener maps close, load, click, error,
 * impression and completion events to adapter notifications, with completion reported as the
 * reward.
 */
package com.braleno.sdk.facebook;

import android.app.Activity;
import android.os.Bundle;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.models.AdResponse;
import com.facebook.ads.Ad;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.c.d_2;
import com.facebook.ads.internal.d.e_2;
import com.facebook.ads.internal.d.i;

public class FacebookRewardedVideoAdapter extends FullscreenAdapter {

    private RewardedVideoAd rewardedVideoAd;

    public FacebookRewardedVideoAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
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
        if (rewardedVideoAd != null) {
            i rvi = rewardedVideoAd.b;
            // Ready when i's member f exists and its c is set, or, when f is null, when the state
            // held in d equals LOADED; a null ad is never ready.
            if (rvi.f != null ? rvi.f.c : rvi.d.a == com.facebook.ads.internal.d.a_2.a_3.LOADED) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void load(Activity activity) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd(activity, getMediationNetwork().placementId);
            // The listener is assigned straight to the ad's member a's field c, and only when the
            // ad is first created.
            rewardedVideoAd.a.c = adListener;
        }
        RewardedVideoAd ad = rewardedVideoAd;
        i rvi = ad.b;
        // report missing dependencies as a load error
        com.facebook.ads.internal.r.c_2 dependencyError = d_2.a(rvi.a, Integer.valueOf(0), Integer.valueOf(1));
        // A non-null result stops the load; its b value goes along with
        // MISSING_DEPENDENCIES_ERROR.
        if (dependencyError != null) {
            rvi.a(com.facebook.ads.internal.r.a_2.MISSING_DEPENDENCIES_ERROR, dependencyError.b);
            return;
        }
        // The remaining steps run only when this call returns false for LOADING with the label
        // "load()".
        if (!rvi.d.a(com.facebook.ads.internal.d.a_2.a_3.LOADING, "load()")) {
            rvi.e.a(ad);
            // An existing f handles the request and the method returns. Otherwise e's f and g are
            // reset, and the branch below calls i.b(), or sets b.c and calls b.a(), or falls
            // through to i.c().
            if (rvi.f != null) {
                rvi.f.a(null, true);
                return;
            }
            rvi.e.f = null;
            rvi.e.g = true;
            if (rvi.a(rvi.e.a)) {
                if (rvi.b.b) {
                    rvi.b();
                    return;
                }
                rvi.b.c = true;
                rvi.b.a();
                return;
            }
            rvi.c();
        }
    }

    @Override
    public void show(Activity activity) {
        // Without a ready ad, this reports "Ad not available" before touching the ad's members.
        if(!isReady()) {
            notifyFailed(new AdError("Ad not available"));
            return;
        }
        RewardedVideoAd ad = rewardedVideoAd;
        i rvi = ad.b;
        // The same state check, this time for SHOWING with the label "show()".
        if (!rvi.d.a(com.facebook.ads.internal.d.a_2.a_3.SHOWING, "show()")) {
            rvi.e.a(ad);
            // There are three paths: when b.b is set, call 2001 is sent with -1 under
            // INT_RV_APP_ORIENTATION_KEY; otherwise an existing f is called with -1; otherwise a
            // new f is built from e, i and c and then called.
            if (rvi.b.b) {
                Bundle bundle = new Bundle();
                bundle.putInt("INT_RV_APP_ORIENTATION_KEY", -1);
                rvi.a(2001, bundle);
                return;
            }
            if (rvi.f != null) {
                rvi.f.a(-1);
                return;
            }
            rvi.f = new e_2(rvi.e, rvi, rvi.c);
            rvi.f.a(-1);
        }
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        if (rewardedVideoAd != null) {
            // After i's d() runs, the reference is dropped so isReady returns false.
            rewardedVideoAd.b.d();
            rewardedVideoAd = null;
        }
        adListener = null;
    }

    private RewardedVideoAdListener adListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoClosed() {
            notifyClosed();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            notifyLoaded();
        }

        @Override
        public void onAdClicked(Ad ad) {
            notifyClicked();
        }

        @Override
        public void onError(Ad ad, com.facebook.ads.AdError error) {
            notifyFailed(new AdError(error.m));
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            notifyShown();
        }

        @Override
        public void onRewardedVideoCompleted() {
            // Completion, not close, is what triggers notifyRewarded.
            notifyRewarded();
        }
    };
}
