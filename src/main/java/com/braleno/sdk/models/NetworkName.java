package com.braleno.sdk.models;

/** The networks the library mediates, under the keys the server names them by. */
public enum NetworkName {
    ADCOLONY("adcolony"), MOBVISTA("mobvista"), ADMOB("admob"), APPLOVIN("applovin"), STARTAPP("startapp"),
    OGURY("ogury"), CHARTBOOST("chartboost"), INMOBI("inmobi"), MYTARGET("mytarget"), FACEBOOK("facebook"),
    TAPJOY("tapjoy"), UNITY_ADS("unityads"), VUNGLE("vungle"), UNKNOWN(null);

    public final String key;

    NetworkName(String key) {
        this.key = key;
    }

    /** Never null: a key no network has gives UNKNOWN. */
    public static NetworkName fromKey(String key) {
        for (NetworkName network : values()) {
            if (network.key != null && network.key.equalsIgnoreCase(key)) {
                return network;
            }
        }
        return UNKNOWN;
    }
}
