/*
 * Wraps a myTarget banner view. createView builds and initialises it for the numeric slot, with
 * this adapter as listener, and keeps only a weak reference so the host owns the view. load and
 * onDestroy go through that reference: when it is empty, load reports a failure and onDestroy
 * skips the view.
 */
package com.braleno.sdk.mytarget;

import android.app.Activity;
import android.view.View;

import com.braleno.sdk.error.AdError;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.BannerAdapter;
import com.braleno.sdk.models.AdResponse;
import com.my.target.ads.MyTargetView;

import java.lang.ref.WeakReference;

/** myTarget banner. createView must run before load. */
public class MyTargetBannerAdapter extends BannerAdapter implements MyTargetView.MyTargetViewListener {

    /**
     * Null before createView. The collector empties it once the host drops the view, after which
     * load fails.
     */
    private WeakReference<MyTargetView> adViewRef;

    public MyTargetBannerAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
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
        MyTargetView adView = new MyTargetView(activity);
        // Throws NumberFormatException if the placement id is not a decimal int.
        adView.init(Integer.parseInt(getMediationNetwork().placementId));
        adView.setListener(this);
        adViewRef = new WeakReference<>(adView);
        return adView;
    }

    @Override
    public void load(Activity activity) {
        MyTargetView adView = adViewRef == null ? null : adViewRef.get();
        if (adView == null) {
            notifyFailed(new AdError("Error loading ad: AdView not found"));
            return;
        }
        adView.load();
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        MyTargetView adView = adViewRef == null ? null : adViewRef.get();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onLoad(MyTargetView view) {
        // There is no separate show step for a banner here, so a successful load is reported as
        // loaded and then as shown, in that order.
        notifyLoaded();
        notifyShown();
    }

    @Override
    public void onNoAd(String reason, MyTargetView view) {
        notifyFailed(new AdError(reason));
    }

    @Override
    public void onClick(MyTargetView view) {
        notifyClicked();
    }
}
