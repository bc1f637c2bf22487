/*
 * Hosts HTML in a JavaScript-enabled WebView whose client reports each attempted navigation and
 * each finished load to one listener set after construction.
 */
package com.braleno.sdk.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A WebView for ad HTML: a tapped link goes to the listener instead of being followed. */
public class CustomWebView extends WebView {

    public interface WebViewListener {
        String openInBrowser(String url);

        void onLoaded(String url);
    }

    /**
     * Null until setListener is called; both callbacks check it, so events that come earlier are
     * dropped.
     */
    private WebViewListener listener;

    @SuppressLint("SetJavaScriptEnabled")
    public CustomWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (listener != null) listener.openInBrowser(url);
                // Returning true cancels the WebView's own load of the URL, even when no listener
                // is set.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) listener.onLoaded(url);
            }
        });
    }

    public void setListener(WebViewListener listener) {
        this.listener = listener;
    }

    /**
     * Relative URLs in the HTML resolve against baseUrl; no history URL is kept.
     */
    public void loadContent(String baseUrl, String html) {
        loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
    }
}
