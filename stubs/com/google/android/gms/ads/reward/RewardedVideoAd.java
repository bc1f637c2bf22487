// Stand-in for AdMob (play-services-ads, not served here): the rewarded video. A request for a set ad
// unit after initialization is filled; a shown video is opened, watched (reward), tapped (left
// application) and closed.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import standin.AdPlay;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        AdPlay.post(() -> {
            loaded = MobileAds.initialized() && AdPlay.fills(adUnitId);
            if (loaded) listener.onRewardedVideoAdLoaded();
            else listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        RewardedVideoAdListener l = listener;
        AdPlay.post(l::onRewardedVideoAdOpened, () -> l.onRewarded(new RewardItem() {
        }), l::onRewardedVideoAdLeftApplication, l::onRewardedVideoAdClosed);
    }
}
