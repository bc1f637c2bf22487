// Stand-in for Facebook Audience Network (the served 5.1.0 has other internal names than the adapters call): the listener of a rewarded video.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
