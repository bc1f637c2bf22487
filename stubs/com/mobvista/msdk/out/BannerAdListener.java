// Stand-in for the Mobvista SDK (not served here): the banner's listener.
package com.mobvista.msdk.out;

public interface BannerAdListener {
    void onLoadSuccessed();

    void onLoadFailed(String message);

    void onLogImpression();

    void onClick();
}
