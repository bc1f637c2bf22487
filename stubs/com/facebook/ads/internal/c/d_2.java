// Stand-in for Facebook Audience Network (the served 5.1.0 has other internal names than the adapters call): its dependency check.
package com.facebook.ads.internal.c;

import android.content.Context;

import com.facebook.ads.internal.r.c_2;

public class d_2 {
    /** The missing dependency, or null: the stand-in needs none. */
    public static c_2 a(Context context, Integer from, Integer to) {
        return null;
    }
}
