/*
 * Drives an InMobi banner view for one entry. createView builds the banner for the numeric
 * placement id, attaches the listener and keeps a weak reference to it. load reloads that same
 * view, and reports a failure through the callback if the view is gone.
 */
package com.braleno.sdk.inmobi;

import android.app.Activity;
import android.view.View;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.BannerAdapter;
import com.braleno.sdk.models.AdResponse;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.lang.ref.WeakReference;
import java.util.Map;

/** InMobi banner. createView must run before load. */
public class InMobiBannerAdapter extends BannerAdapter {

    /**
     * The reference is weak, so the layout the view is placed in keeps it alive.
     */
    private WeakReference<InMobiBanner> bannerRef;

    public InMobiBannerAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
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
        // A non-numeric placement id makes Long.parseLong throw here, before any view exists.
        InMobiBanner banner = new InMobiBanner(activity, Long.parseLong(getMediationNetwork().placementId));
        banner.setListener(adListener);
        bannerRef = new WeakReference<>(banner);
        return banner;
    }

    @Override
    public void load(Activity activity) {
        // This is null if createView never ran or if the view has been collected.
        InMobiBanner banner = bannerRef == null ? null : bannerRef.get();
        if (banner == null) {
            notifyFailed(new AdError("Error loading ad: AdView not found"));
            return;
        }
        banner.load();
    }

    private final BannerAdEventListener adListener = new BannerAdEventListener() {
        @Override
        public void onAdLoadSucceeded(InMobiBanner ad) {
            // A banner counts as shown as soon as it loads, so loaded and opened are reported
            // together, in that order.
            notifyLoaded();
            notifyShown();
        }

        @Override
        public void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status) {
            notifyFailed(new AdError(status.getMessage()));
        }

        @Override
        public void onAdClicked(InMobiBanner ad, Map<Object, Object> params) {
            notifyClicked();
        }
    };
}
