// Stand-in for Facebook Audience Network (the served 5.1.0 has other internal names than the adapters call): banner sizes; c is 50 dp high (phones), d 90 dp (tablets).
package com.facebook.ads;

public class AdSize {
    public static final AdSize c = new AdSize(50);
    public static final AdSize d = new AdSize(90);

    public final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
