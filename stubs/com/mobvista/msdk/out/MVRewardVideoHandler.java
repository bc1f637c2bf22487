// Stand-in for the Mobvista SDK (not served here): a rewarded video of a unit. It loads after
// init; a shown video is displayed, tapped and closed after being watched to its end.
package com.mobvista.msdk.out;

import android.app.Activity;

import standin.AdPlay;

public class MVRewardVideoHandler {
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MVRewardVideoHandler(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdPlay.post(() -> {
            ready = MobVistaSDKFactory.getMobVistaSDK().isInitialized() && AdPlay.fills(unitId);
            if (ready) listener.onVideoLoadSuccess(unitId);
            else listener.onVideoLoadFail("No fill");
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(String rewardId) {
        RewardVideoListener l = listener;
        if (!ready) {
            AdPlay.post(() -> l.onShowFail("Not ready"));
            return;
        }
        ready = false;
        AdPlay.post(l::onAdShow, () -> l.onVideoAdClicked(unitId), () -> l.onAdClose(true, rewardId, 1f));
    }
}
