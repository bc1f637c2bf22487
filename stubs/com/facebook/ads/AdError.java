// Stand-in for Facebook Audience Network (the served 5.1.0 has other internal names than the adapters call): an error; m is its message.
package com.facebook.ads;

public class AdError {
    public String m;

    public AdError(String message) {
        m = message;
    }
}
