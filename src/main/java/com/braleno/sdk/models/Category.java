package com.braleno.sdk.models;

/** The category of a mediation entry. */
public class Category {

    /** API entries are served by the library's own web ad rather than by a network's SDK. */
    public enum Kind {
        API
    }
}
