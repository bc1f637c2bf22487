// Stand-in for Facebook Audience Network (the served 5.1.0 has other internal names than the adapters call): error types.
package com.facebook.ads.internal.r;

public enum a_2 {
    MISSING_DEPENDENCIES_ERROR
}
