// Stand-in for AdMob (play-services-ads, not served here): the key of AdMob's own network extras in a request.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
