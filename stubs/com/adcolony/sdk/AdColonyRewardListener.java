// Stand-in for the AdColony SDK (not served here), under the internal names the adapter calls: the reward listener.
package com.adcolony.sdk;

public interface AdColonyRewardListener {
    void onReward(AdColonyReward reward);
}
