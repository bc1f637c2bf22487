// Stand-in for Facebook Audience Network (the served 5.1.0 has other internal names than the adapters call): ad states.
package com.facebook.ads.internal.d;

public class a_2 {
    public enum a_3 {
        LOADING, LOADED, SHOWING
    }
}
