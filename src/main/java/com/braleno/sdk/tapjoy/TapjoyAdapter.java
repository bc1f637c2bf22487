/*
 * Adapts a Tapjoy placement to the fullscreen mediation contract, for both interstitial and
 * rewarded entries. The first load fetches the placement from Tapjoy by name, with this adapter as
 * both placement and video listener, and every load requests its content. A successful request
 * alone reports nothing: readiness and the loaded event both wait for the content. Video
 * completion pays a reward only for REWARDED_VIDEO entries.
 */
package com.braleno.sdk.tapjoy;

import android.app.Activity;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.FullscreenAdapter;
import com.braleno.sdk.models.AdResponse;
import com.braleno.sdk.models.AdType;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

/** Tapjoy placement (interstitial or rewarded video), named by the placement id. */
public class TapjoyAdapter extends FullscreenAdapter implements TJPlacementListener, TJPlacementVideoListener {

    /**
     * Null before the first load and after onDestroy. The next load then fetches a new placement.
     */
    private TJPlacement placement;

    public TapjoyAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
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
        // isContentReady decides readiness, not the request result, matching onContentReady as the
        // loaded event.
        return placement != null && placement.isContentReady();
    }

    @Override
    public void load(Activity activity) {
        if (placement == null) {
            placement = Tapjoy.getPlacement(getMediationNetwork().placementId, this);
            placement.setVideoListener(this);
        }
        placement.requestContent();
    }

    @Override
    public void show(Activity activity) {
        if (!isReady()) {
            notifyFailed(new AdError("Ad not available"));
            return;
        }
        placement.showContent();
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        placement = null;
    }

    /**
     * Reports nothing here. The loaded event comes from onContentReady.
     */
    @Override
    public void onRequestSuccess(TJPlacement placement) {
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        // Tapjoy's error message becomes the failure text.
        notifyFailed(new AdError(error.message));
    }

    /** Loaded means the content can be shown, not just that the request went through. */
    @Override
    public void onContentReady(TJPlacement placement) {
        notifyLoaded();
    }

    @Override
    public void onContentShow(TJPlacement placement) {
        notifyShown();
    }

    @Override
    public void onVideoComplete(TJPlacement placement) {
        // only rewarded entries pay out
        if (getMediationNetwork().adType == AdType.REWARDED_VIDEO) {
            notifyRewarded();
        }
    }

    @Override
    public void onClick(TJPlacement placement) {
        notifyClicked();
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        notifyClosed();
    }
}
