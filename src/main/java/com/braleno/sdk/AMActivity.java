/*
 * Shows a web ad creative full screen in a CustomWebView and passes its events to the
 * WebActivityAdapter found by the integer key in the intent. When the page loads, the ad is
 * reported shown. A tapped link opens AMBrowser with the ad type and the same key, and is reported
 * as a click. When the activity finishes, the ad is reported closed.
 */
package com.braleno.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.braleno.sdk.models.AdResponse;
import com.braleno.sdk.models.AdType;
import com.braleno.sdk.views.CustomWebView;
import com.braleno.sdk.web.WebActivityAdapter;

/**
 * Shows a web ad full screen for the WebActivityAdapter registered under the "b" extra: opened
 * when the page has loaded, clicked when a link is tapped (the link opens in AMBrowser), closed
 * when the screen is left.
 */
public class AMActivity extends Activity {

    private WebActivityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key reads as 0 and is looked up like any other key. The adapter may come back
        // null, so every notify call here checks for null first.
        final int key = getIntent().getIntExtra(WebActivityAdapter.TAG, 0);
        adapter = WebActivityAdapter.getInstance(key);
        AdResponse.MediationNetwork ad = (AdResponse.MediationNetwork) getIntent()
                .getSerializableExtra(AdResponse.MediationNetwork.class.getSimpleName());
        CustomWebView webView = new CustomWebView(this);
        webView.setListener(new CustomWebView.WebViewListener() {
            @Override
            public String openInBrowser(String url) {
                Intent intent = new Intent(AMActivity.this, AMBrowser.class);
                intent.putExtra("extra_url", url);
                intent.putExtra(AdType.class.getSimpleName(), ad.adType);
                // AMBrowser uses this key and the ad type to find the same adapter again.
                intent.putExtra(WebActivityAdapter.TAG, key);
                startActivity(intent);
                if (adapter != null) adapter.notifyClicked();
                return null;
            }

            @Override
            public void onLoaded(String url) {
                if (adapter != null) adapter.notifyShown();
            }
        });
        setContentView(webView);
        webView.loadContent(null, ad.creative == null ? null : ad.creative.html);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the activity is only recreated for a configuration change, so
        // a rotation does not report the ad closed.
        if (isFinishing() && adapter != null) adapter.notifyClosed();
    }
}
