/*
 * Drives an AppLovin banner view for one entry, with the adapter itself acting as the load,
 * display and click listener. createView builds the view for the entry's placement and keeps only
 * a weak reference to it. load then asks that same view for its next ad, and onDestroy destroys
 * the view if it still exists.
 */
package com.braleno.sdk.applovin;

import android.app.Activity;
import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.BannerAdapter;
import com.braleno.sdk.models.AdResponse;

import java.lang.ref.WeakReference;

/** AppLovin banner. createView must run before load, as for the Facebook banner. */
public class AppLovinBannerAdapter extends BannerAdapter
        implements AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdClickListener {

    /**
     * The reference is weak, so the host's layout, not this adapter, keeps the view alive. Once
     * the view is collected, load fails and onDestroy has nothing to destroy.
     */
    private WeakReference<AppLovinAdView> adViewRef;

    public AppLovinBannerAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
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
        AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.BANNER, getMediationNetwork().placementId, activity);
        adView.setAdLoadListener(this);
        adView.setAdDisplayListener(this);
        adView.setAdClickListener(this);
        adViewRef = new WeakReference<>(adView);
        return adView;
    }

    @Override
    public void load(Activity activity) {
        // This is null both when createView never ran and when the view has been
        // garbage-collected. In either case the failure goes to the callback instead of throwing.
        AppLovinAdView adView = adViewRef == null ? null : adViewRef.get();
        if (adView == null) {
            notifyFailed(new AdError("Error loading ad: AdView not found"));
            return;
        }
        adView.loadNextAd();
    }

    @Override
    public synchronized void onDestroy() {
        // The callback is cleared first, so any event the view raises while it is being destroyed
        // is not forwarded.
        super.onDestroy();
        AppLovinAdView adView = adViewRef == null ? null : adViewRef.get();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        notifyLoaded();
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        notifyFailed(new AdError("AppLovin error " + errorCode));
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        notifyShown();
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        notifyClosed();
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        notifyClicked();
    }
}
