/*
 * Wraps an AppLovin incentivized interstitial for the entry's zone. load preloads it with this
 * adapter as the load listener. isReady asks the SDK whether an ad can be displayed. show plays
 * the ad with this adapter as reward, display and click listener, and each event is forwarded to
 * the BaseAdapter notify methods.
 */
package com.braleno.sdk.applovin;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinSdk;
import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.models.AdResponse;

import java.util.Map;

/** AppLovin rewarded video (incentivized interstitial) of the entry's zone. */
public class AppLovinRewardedAdapter extends FullscreenAdapter
        implements AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdClickListener, AppLovinAdRewardListener {

    /**
     * This is null until the first load, so isReady is false before then.
     */
    private AppLovinIncentivizedInterstitial incentivized;

    public AppLovinRewardedAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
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
        return incentivized != null && incentivized.isAdReadyToDisplay();
    }

    @Override
    public void load(Activity activity) {
        // The interstitial is created on the first load and kept; each later load preloads again
        // on the same object.
        if (incentivized == null) {
            incentivized = AppLovinIncentivizedInterstitial.create(getMediationNetwork().placementId, AppLovinSdk.getInstance(activity));
        }
        incentivized.preload(this);
    }

    @Override
    public void show(Activity activity) {
        if (!isReady()) {
            notifyFailed(new AdError("Ad not available"));
            return;
        }
        // The null argument is the video playback listener, so the start and end of playback are
        // not reported.
        incentivized.show(activity, this, null, this, this);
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

    @Override
    public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
        // Only a verified reward pays out; the response map is not used.
        notifyRewarded();
    }
}
