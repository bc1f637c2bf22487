package com.braleno.sdk.models;

/** The server's answer to the init request: the networks to set up. */
public class InitResponse {

    public static class InitNetwork {
        public String name;
        public String appId;
        public String key;
        public Extra[] extras;
    }

    /** A network-specific value, such as a zone or placement id. */
    public static class Extra {
        public String value;
    }
}
