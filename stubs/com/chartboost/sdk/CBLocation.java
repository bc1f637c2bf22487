// Stand-in for the Chartboost SDK 7 (not served here): ad locations.
package com.chartboost.sdk;

public class CBLocation {
    public static final String LOCATION_DEFAULT = "Default";
}
