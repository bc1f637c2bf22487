/*
 * Loads one AppLovin interstitial for the entry's zone and keeps it in loadedAd until it is shown.
 * The adapter is its own listener: adReceived stores the ad and reports it loaded. show renders
 * the ad in a new AppLovin dialog, wired to this adapter's display and click callbacks, and then
 * forgets the ad.
 */
package com.braleno.sdk.applovin;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.models.AdResponse;

/** AppLovin interstitial: the zone's next ad is loaded, then shown in AppLovin's dialog. */
public class AppLovinInterstitialAdapter extends FullscreenAdapter
        implements AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdClickListener {

    /**
     * This is non-null only between a received ad and its show, and isReady depends on nothing
     * else. A second show without a new load therefore reports a failure.
     */
    private AppLovinAd loadedAd;

    public AppLovinInterstitialAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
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
        return loadedAd != null;
    }

    @Override
    public void load(Activity activity) {
        // Nothing is stored here; the ad arrives later through adReceived, or failedToReceiveAd
        // reports an error code.
        AppLovinSdk.getInstance(activity).getAdService().loadNextAdForZoneId(getMediationNetwork().placementId, this);
    }

    @Override
    public void show(Activity activity) {
        if (!isReady()) {
            notifyFailed(new AdError("Ad not available"));
            return;
        }
        // A new dialog is built for each show, and its listeners send display, hide and click
        // events back to this adapter.
        AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
        dialog.setAdDisplayListener(this);
        dialog.setAdClickListener(this);
        dialog.showAndRender(loadedAd);
        // an ad is shown once
        loadedAd = null;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        loadedAd = ad;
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
