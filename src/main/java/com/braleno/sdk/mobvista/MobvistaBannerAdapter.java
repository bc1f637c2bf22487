/*
 * Wraps a Mobvista banner view for the mediation layer. createView builds the view for the
 * placement id, makes this adapter its listener and keeps only a weak reference to it, so the host
 * that receives the view owns it. load and onDestroy reach the view through that reference, and
 * the view's events are turned into the base class's notify calls.
 */
package com.braleno.sdk.mobvista;

import android.app.Activity;
import android.view.View;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.BannerAdapter;
import com.braleno.sdk.models.AdResponse;
import com.mobvista.msdk.out.BannerAdListener;
import com.mobvista.msdk.out.MTGBannerView;

import java.lang.ref.WeakReference;

/** Mobvista banner. createView must run before load. */
public class MobvistaBannerAdapter extends BannerAdapter implements BannerAdListener {

    /**
     * Weak, so the adapter never keeps the view alive. It is null until createView runs, and the
     * collector empties it once the host lets the view go.
     */
    private WeakReference<MTGBannerView> bannerRef;

    public MobvistaBannerAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
        super(aCallback, adData);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public View createView(Activity activity) {
        MTGBannerView banner = new MTGBannerView(activity);
        banner.init(getMediationNetwork().placementId);
        banner.setBannerAdListener(this);
        bannerRef = new WeakReference<>(banner);
        return banner;
    }

    @Override
    public void load(Activity activity) {
        // Both cases end in a failure report instead of a load: createView not yet called, or the
        // view already collected.
        MTGBannerView banner = bannerRef == null ? null : bannerRef.get();
        if (banner == null) {
            notifyFailed(new AdError("Error loading ad: AdView not found"));
            return;
        }
        banner.load();
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        MTGBannerView banner = bannerRef == null ? null : bannerRef.get();
        if (banner != null) {
            banner.release();
        }
    }

    @Override
    public void onLoadSuccessed() {
        notifyLoaded();
    }

    @Override
    public void onLoadFailed(String message) {
        notifyFailed(new AdError(message));
    }

    @Override
    public void onLogImpression() {
        notifyShown();
    }

    @Override
    public void onClick() {
        notifyClicked();
    }
}
