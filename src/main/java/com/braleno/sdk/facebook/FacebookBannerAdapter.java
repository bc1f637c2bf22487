/*
 * Wraps a Facebook Audience Network banner AdView. createView builds the view and keeps a weak
 * reference to it, and load then attaches the listener and starts the request through the view's
 * member a. The listener turns the SDK's error, load, click and impression events into adapter
 * notifications. createView must run before load, or load reports a failure, and onDestroy tears
 * down the view's members and drops the listener.
 */
package com.braleno.sdk.facebook;

import android.app.Activity;
import android.view.View;

import com.braleno.sdk.R;
import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.BannerAdapter;
import com.braleno.sdk.models.AdResponse;
import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.lang.ref.WeakReference;

public class FacebookBannerAdapter extends BannerAdapter {

    private WeakReference<AdView> adViewRef;

    public FacebookBannerAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
        super(aCallback, adData);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public View createView(Activity activity) {
        // The R.bool.isTablet resource picks AdSize.d for tablets and AdSize.c otherwise.
        AdSize fbAdSize = activity.getResources().getBoolean(R.bool.isTablet) ? AdSize.d : AdSize.c;
        AdView adView = new AdView(activity, getMediationNetwork().placementId, fbAdSize);
        adViewRef = new WeakReference<>(adView);
        return adView;
    }

    @Override
    public void load(Activity activity) {
        AdView adView = adViewRef == null ? null : adViewRef.get();
        // Reached when createView was never called or the view has already been collected.
        if (adView == null) {
            notifyFailed(new AdError("Error loading ad: AdView not found"));
            return;
        }
        // The listener is attached before the request starts, so the load result reaches it.
        adView.setAdListener(adListener);
        // start loading the ad
        adView.a.b(null);
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        AdView adView = adViewRef == null ? null : adViewRef.get();
        if (adView != null) {
            // release the view's internals
            if (adView.a != null) {
                adView.a.a(true);
                adView.a = null;
            }
            // The overlay is removed only when member d exists and the check on the view's context
            // passes.
            if (adView.d != null && com.facebook.ads.internal.t.a_2.b(adView.getContext())) {
                adView.d.a();
                adView.c.getOverlay().remove(adView.d);
            }
            adView.removeAllViews();
            adView.c = null;
            adView.b = null;
            adListener = null;
        }
        // The listener is cleared even when the view is already gone, since the assignment above
        // runs only inside that branch.
        adListener = null;
    }

    private AdListener adListener = new AdListener() {
        @Override
        public void onError(Ad ad, com.facebook.ads.AdError error) {
            notifyFailed(new AdError(error.m));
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
        public void onLoggingImpression(Ad ad) {
            // The impression callback, not the load, is what reports the banner as shown.
            notifyShown();
        }
    };

}
