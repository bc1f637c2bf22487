// Stand-in for the Ogury (Presage) SDK (not served here): the opt-in (rewarded) video: as the
// interstitial, rewarding when it has been watched.
package io.presage.interstitial.optinvideo;

import android.app.Activity;

import io.presage.common.AdConfig;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.PresageInterstitial;

public class PresageOptinVideo extends PresageInterstitial {
    private PresageOptinVideoCallback optinCallback;

    public PresageOptinVideo(Activity activity, AdConfig config) {
        super(activity, config);
    }

    public void setOptinVideoCallback(PresageOptinVideoCallback callback) {
        optinCallback = callback;
        setInterstitialCallback(callback);
    }

    @Override
    protected void watched() {
        optinCallback.onAdRewarded(new RewardItem());
    }
}
