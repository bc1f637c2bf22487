// Stand-in for AdMob (play-services-ads, not served here): a granted reward.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
