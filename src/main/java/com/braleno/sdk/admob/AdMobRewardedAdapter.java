/*
 * Wraps AdMob's rewarded video for one entry. Each load fetches the process-wide RewardedVideoAd,
 * points its listener at this adapter, and requests the entry's placement with the shared consent
 * extras. show plays the video only when it has loaded. The listener forwards opened,
 * left-application, reward and closed events to the BaseAdapter notify methods.
 */
package com.braleno.sdk.admob;

import android.app.Activity;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.models.AdResponse;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * AdMob rewarded video. AdMob has one rewarded video per process, so the adapter that loads last
 * takes its listener.
 */
public class AdMobRewardedAdapter extends FullscreenAdapter {

    private RewardedVideoAd rewardedVideoAd;

    public AdMobRewardedAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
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
        return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
    }

    @Override
    public void load(Activity activity) {
        // The instance is fetched on every load rather than cached, and the listener is set again
        // each time. This is needed because the instance is shared, and another adapter may have
        // installed its own listener since.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardedVideoAd.setRewardedVideoAdListener(adListener);
        rewardedVideoAd.loadAd(getMediationNetwork().placementId, AdMobInitializer.buildRequest());
    }

    @Override
    public void show(Activity activity) {
        if (!isReady()) {
            notifyFailed(new AdError("Ad not available"));
            return;
        }
        rewardedVideoAd.show();
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        rewardedVideoAd = null;
    }

    private final RewardedVideoAdListener adListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            notifyLoaded();
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            notifyFailed(new AdError("AdMob error " + errorCode));
        }

        @Override
        public void onRewardedVideoAdOpened() {
            notifyShown();
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            // Leaving the application, for example by following the ad's link, is the event here
            // that stands for a click.
            notifyClicked();
        }

        @Override
        public void onRewarded(RewardItem reward) {
            // The reward item's type and amount are not passed on; only the fact of the reward is
            // reported.
            notifyRewarded();
        }

        @Override
        public void onRewardedVideoAdClosed() {
            notifyClosed();
        }
    };
}
