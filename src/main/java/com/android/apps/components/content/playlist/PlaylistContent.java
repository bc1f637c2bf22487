/*
 * Holds the id, title, thumbnail address and stream type of a playlist as an abstract list item
 * for the loading recycler view, leaving layout and binding to subclasses. All four values are
 * fixed at construction and exposed twice, through protected accessors for subclasses and public
 * ones for other callers.
 */
package com.android.apps.components.content.playlist;

import cyrivik.loadingrecyclerview.content.Content;

import com.android.apps.components.content.stream.StreamContent.StreamContentType;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PlaylistContent extends Content {
    private final String mPlaylistId;
    private final String mPlaylistTitle;
    private final String mPlaylistThumbnailURL;
    /**
     * Stream source of the playlist; stored as given, so a null passed to the four-argument
     * constructor stays null.
     */
    private final StreamContentType type;

    protected final String getMPlaylistId() {
        return mPlaylistId;
    }

    protected final String getMPlaylistTitle() {
        return mPlaylistTitle;
    }

    protected final String getMPlaylistThumbnailURL() {
        return mPlaylistThumbnailURL;
    }

    public PlaylistContent(String mPlaylistId, String mPlaylistTitle, String mPlaylistThumbnailURL, StreamContentType type) {
        super();
        this.mPlaylistId = mPlaylistId;
        this.mPlaylistTitle = mPlaylistTitle;
        this.mPlaylistThumbnailURL = mPlaylistThumbnailURL;
        this.type = type;
    }

    // Default-argument constructor: when the mask has bit value 8 set, the type defaults to YOUTUBE.
    public PlaylistContent(String playlistId, String playlistTitle, String playlistThumbnailURL, StreamContentType streamContentType, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 8 matters: with a mask of 8 or 12 the fourth argument is ignored and YOUTUBE is
        // used, while with 0 or 4 the argument passes through unchanged.
        this(playlistId, playlistTitle, playlistThumbnailURL, (defaultsMask & 8) != 0 ? StreamContentType.YOUTUBE : streamContentType);
    }

    protected final StreamContentType getType() {
        return this.type;
    }

    public final String getPlaylistId() {
        return this.mPlaylistId;
    }

    public final String getPlaylistTitle() {
        return this.mPlaylistTitle;
    }

    public final String getPlaylistThumbnailURL() {
        return this.mPlaylistThumbnailURL;
    }

    /**
     * Public counterpart of getType, returning the same field.
     */
    public final StreamContentType getPlaylistType() {
        return this.type;
    }
}
