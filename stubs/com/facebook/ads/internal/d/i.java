// Stand-in for Facebook Audience Network (the served 5.1.0 has other internal names than the adapters call): the rewarded video's controller. There is no remote
// ad service here, so loads and shows run through the local controller f (e_2).
package com.facebook.ads.internal.d;

import android.content.Context;
import android.os.Bundle;

import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;

public class i {
    public final Context a;
    public final Connection b = new Connection();
    public final Object c = null;
    public final State d = new State();
    public final Params e = new Params();
    public e_2 f;

    public i(Context context, String placementId) {
        a = context;
        e.a = placementId;
    }

    /** Reports an error to the ad's listener. */
    public void a(com.facebook.ads.internal.r.a_2 type, String message) {
        RewardedVideoAd ad = e.ad;
        if (ad != null && ad.a.c != null) ad.a.c.onError(ad, new AdError(message));
    }

    /** Whether the placement loads through the remote ad service: never here. */
    public boolean a(String placementId) {
        return false;
    }

    /** Sends a message to the remote service; 2001 shows. */
    public void a(int what, Bundle bundle) {
        if (what == 2001 && f != null) f.a(bundle.getInt("INT_RV_APP_ORIENTATION_KEY"));
    }

    /** Remote load: the local one here. */
    public void b() {
        c();
    }

    /** Local load. */
    public void c() {
        f = new e_2(e, this, c);
        f.a(null, true);
    }

    public void d() {
        f = null;
        d.a = null;
        e.ad = null;
    }

    public static class Connection {
        public boolean b;
        public boolean c;

        public void a() {
        }
    }

    public static class State {
        public a_2.a_3 a;

        /** Moves to the state; true when the move is not allowed (showing an ad not loaded). */
        public boolean a(a_2.a_3 next, String caller) {
            if (next == a_2.a_3.SHOWING && a != a_2.a_3.LOADED) return true;
            a = next;
            return false;
        }
    }

    public static class Params {
        public String a;
        public String f;
        public boolean g;
        RewardedVideoAd ad;

        public void a(RewardedVideoAd ad) {
            this.ad = ad;
        }
    }
}
