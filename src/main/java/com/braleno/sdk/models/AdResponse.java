package com.braleno.sdk.models;

import java.io.Serializable;

/** The server's answer to an ad request. */
public class AdResponse {

    /** One network entry: which network serves the slot, in what format, with which placement. */
    public static class MediationNetwork implements Serializable {
        public Category.Kind kind;
        public String name;
        public AdType adType;
        public String placementId;
        public Creative creative;
    }

    /** The web ad of an API entry. */
    public static class Creative implements Serializable {
        public String html;
    }
}
