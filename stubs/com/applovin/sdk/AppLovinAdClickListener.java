// Stand-in for the AppLovin SDK (not served here): the click listener.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
