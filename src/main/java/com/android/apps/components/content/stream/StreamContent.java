package com.android.apps.components.content.stream;

import cyrivik.loadingrecyclerview.content.Content;

/**
 * A playable item (a YouTube video, a device song or video, a SoundCloud track) as a list row.
 */
public abstract class StreamContent extends Content {
    /** Stored in Realm by ordinal: keep the order. */
    public enum StreamContentType {
        YOUTUBE, MUSIC, VIDEO, SOUNDCLOUD
    }

    private final String id;
    private final String title;
    private final String subTitle;
    private final String thumbnail;
    private final StreamContentType type;

    public StreamContent(String id, String title, String subTitle, String thumbnail, StreamContentType type) {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.thumbnail = thumbnail;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public StreamContentType getType() {
        return type;
    }
}
