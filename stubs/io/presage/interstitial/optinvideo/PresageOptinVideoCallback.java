// Stand-in for the Ogury (Presage) SDK (not served here): the opt-in (rewarded) video's callback.
package io.presage.interstitial.optinvideo;

import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.PresageInterstitialCallback;

public interface PresageOptinVideoCallback extends PresageInterstitialCallback {
    void onAdRewarded(RewardItem reward);
}
