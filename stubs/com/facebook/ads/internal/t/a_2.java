// Stand-in for Facebook Audience Network (the served 5.1.0 has other internal names than the adapters call): its settings.
package com.facebook.ads.internal.t;

import android.content.Context;

public class a_2 {
    /** Whether the debug overlay is on: never in the stand-in. */
    public static boolean b(Context context) {
        return false;
    }
}
