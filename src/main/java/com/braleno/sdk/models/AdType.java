package com.braleno.sdk.models;

/** The format of an ad slot in the server's mediation entries. */
public enum AdType {
    BANNER, INTERSTITIAL, REWARDED_VIDEO
}
