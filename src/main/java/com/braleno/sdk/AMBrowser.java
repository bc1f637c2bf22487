package com.braleno.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braleno.sdk.mediation.BaseAdapter;
import com.braleno.sdk.models.AdType;
import com.braleno.sdk.web.WebActivityAdapter;
import com.braleno.sdk.web.WebBannerAdapter;

/**
 * Opens a link tapped in a web ad ("extra_url"). It finds the ad's adapter by the "AdType" extra
 * and the key it was registered under ("a" for a banner, "b" for a fullscreen web ad); leaving a
 * banner's link reports the banner closed (a fullscreen ad reports closed from AMActivity).
 */
public class AMBrowser extends Activity {

    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdType type = (AdType) getIntent().getSerializableExtra(AdType.class.getSimpleName());
        adapter = type == AdType.BANNER
                ? WebBannerAdapter.getInstance(getIntent().getIntExtra(WebBannerAdapter.TAG, 0))
                : WebActivityAdapter.getInstance(getIntent().getIntExtra(WebActivityAdapter.TAG, 0));
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("extra_url"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && adapter instanceof WebBannerAdapter) adapter.notifyClosed();
    }
}
