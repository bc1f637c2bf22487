// Stand-in for Facebook Audience Network (the served 5.1.0 has other internal names than the adapters call): an error with its message (b).
package com.facebook.ads.internal.r;

public class c_2 {
    public String b;
}
