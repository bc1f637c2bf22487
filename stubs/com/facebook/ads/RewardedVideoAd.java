// Stand-in for Facebook Audience Network (the served 5.1.0 has other internal names than the adapters call): a rewarded video; a.c is its listener,
// b its controller.
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.d.i;

public class RewardedVideoAd implements Ad {
    public final Holder a = new Holder();
    public final i b;

    public RewardedVideoAd(Context context, String placementId) {
        b = new i(context, placementId);
    }

    public static class Holder {
        public RewardedVideoAdListener c;
    }
}
