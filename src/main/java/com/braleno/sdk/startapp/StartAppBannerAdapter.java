/*
 * Wraps a StartApp banner view. createView builds it with this adapter as listener and keeps only
 * a weak reference, so the host owns the view. load asks that view for a 320 by 50 ad.
 */
package com.braleno.sdk.startapp;

import android.app.Activity;
import android.view.View;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.BannerAdapter;
import com.braleno.sdk.models.AdResponse;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

import java.lang.ref.WeakReference;

/** StartApp banner (320x50). createView must run before load. */
public class StartAppBannerAdapter extends BannerAdapter implements BannerListener {

    /**
     * Null before createView, and emptied once the host drops the view.
     */
    private WeakReference<Banner> bannerRef;

    public StartAppBannerAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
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
        Banner banner = new Banner(activity, this);
        bannerRef = new WeakReference<>(banner);
        return banner;
    }

    @Override
    public void load(Activity activity) {
        Banner banner = bannerRef == null ? null : bannerRef.get();
        // Without a live view there is nothing to load into, so a failure is reported instead.
        if (banner == null) {
            notifyFailed(new AdError("Error loading ad: AdView not found"));
            return;
        }
        banner.loadAd(320, 50);
    }

    @Override
    public void onReceiveAd(View banner) {
        // There is no show step for the banner here, so receiving an ad counts as loaded and then
        // as shown.
        notifyLoaded();
        notifyShown();
    }

    @Override
    public void onFailedToReceiveAd(View banner) {
        notifyFailed(new AdError("StartApp: no banner"));
    }

    @Override
    public void onClick(View banner) {
        notifyClicked();
    }
}
