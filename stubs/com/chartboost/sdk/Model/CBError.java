// Stand-in for the Chartboost SDK 7 (not served here): load errors.
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {
        NO_AD_FOUND, SESSION_NOT_STARTED
    }
}
