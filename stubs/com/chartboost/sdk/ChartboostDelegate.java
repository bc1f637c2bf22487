// Stand-in for the Chartboost SDK 7 (not served here): the delegate the SDK reports to.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public abstract class ChartboostDelegate {
    public void didCacheInterstitial(String location) {
    }

    public void didCacheRewardedVideo(String location) {
    }

    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
    }

    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
    }

    public void didDismissInterstitial(String location) {
    }

    public void didDismissRewardedVideo(String location) {
    }

    /**
     * The stub Chartboost never calls either close callback; the SDK calls them when the viewer
     * closes an ad.
     */
    public void didCloseInterstitial(String location) {
    }

    public void didCloseRewardedVideo(String location) {
    }

    public void didClickInterstitial(String location) {
    }

    public void didClickRewardedVideo(String location) {
    }

    public void didDisplayInterstitial(String location) {
    }

    public void didDisplayRewardedVideo(String location) {
    }

    public void didFailToLoadInPlay(String location, CBError.CBImpressionError error) {
    }

    public void didCompleteRewardedVideo(String location, int reward) {
    }
}
