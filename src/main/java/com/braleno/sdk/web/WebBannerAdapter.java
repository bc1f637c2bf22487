/*
 * Banner adapter that renders the mediation network's creative HTML in a CustomWebView. createView
 * builds the view, attaches the listener, loads the HTML and reports loaded after a 100L delay,
 * while load does nothing. The view is held weakly and receives the host's pause, resume and
 * destroy calls. A link click opens AMBrowser with the url and reports the click, first
 * registering this adapter in a static registry so the browser can find it through getInstance.
 * The page's load callback reports the impression.
 */
package com.braleno.sdk.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braleno.sdk.AMBrowser;
import com.braleno.sdk.mediation.AdCallback;
import com.braleno.sdk.mediation.BannerAdapter;
import com.braleno.sdk.models.AdResponse;
import com.braleno.sdk.models.AdType;
import com.braleno.sdk.utils.InstanceRegistry;
import com.braleno.sdk.utils.Logger;
import com.braleno.sdk.utils.ThreadUtils;
import com.braleno.sdk.views.CustomWebView;

import java.lang.ref.WeakReference;

public class WebBannerAdapter extends BannerAdapter {

    /**
     * Intent extra key under which the registry key is sent to AMBrowser.
     */
    public static final String TAG = "a";

    private static final InstanceRegistry<Integer, WebBannerAdapter> instances = new InstanceRegistry<>();

    private WeakReference<CustomWebView> webViewRef;

    public static WebBannerAdapter getInstance(Integer hashCode) {
        Logger.debug(TAG, "Number of instances = " + instances.size());
        return instances.get(hashCode);
    }

    public WebBannerAdapter(AdCallback aCallback, AdResponse.MediationNetwork adData) {
        super(aCallback, adData);
    }

    @Override
    public void onPause() {
        // Lifecycle calls do nothing when createView has not run or the view has been collected.
        CustomWebView v = webViewRef == null ? null : webViewRef.get();
        if (v != null) {
            v.onPause();
        }
    }

    @Override
    public void onResume() {
        CustomWebView v = webViewRef == null ? null : webViewRef.get();
        if (v != null) {
            v.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CustomWebView webView = webViewRef == null ? null : webViewRef.get();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public View createView(Activity activity) {
        //intercept link clicks
        final CustomWebView dynamicView = new CustomWebView(activity);
        dynamicView.setListener(listener);
        dynamicView.loadContent(null, getMediationNetwork().creative.html);
        webViewRef = new WeakReference<>(dynamicView);
        // report the load after a short delay
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyLoaded();
            }
        }, 100L);

        return dynamicView;
    }

    @Override
    public void load(Activity activity) {
        //nothing to do
    }

    /**
     * A final field, so createView attaches this same listener instance to every view it builds.
     */
    private final CustomWebView.WebViewListener listener = new CustomWebView.WebViewListener() {

        /**
         * Opens the url in the AMBrowser and reports the click.
         * @param url clicked url
         */
        @Override
        public String openInBrowser(String url) {
            Context context = webViewRef.get().getContext();
            // Since this runs inside the anonymous listener, the key is the listener's hashCode,
            // not the adapter's, and getInstance must be given that value.
            Integer hashCode = hashCode();
            instances.put(hashCode, WebBannerAdapter.this);
            Intent intent = new Intent(context, AMBrowser.class);
            intent.putExtra("extra_url", url);
            intent.putExtra(AdType.class.getSimpleName(), AdType.BANNER);
            intent.putExtra(TAG, hashCode);
            context.startActivity(intent);
            // The click is reported after AMBrowser is launched for the url.
            notifyClicked();
            return null;
        }

        /**
         * Reports the impression once the page has loaded.
         * @param url unused
         */
        @Override
        public void onLoaded(String url) {
            notifyShown();
        }
    };

}
