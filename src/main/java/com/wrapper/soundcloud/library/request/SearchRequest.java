package com.wrapper.soundcloud.library.request;

import com.wrapper.soundcloud.library.request.generic.GenericListRequest;
import com.wrapper.soundcloud.library.response.SearchTrackListResponse;

public final class SearchRequest extends GenericListRequest<SearchTrackListResponse> {

    public final SearchRequest setSearchTrack() {
        return clearSchemePart().putSchemePart("tracks");
    }

    public final SearchRequest setSearchUser() {
        return clearSchemePart().putSchemePart("users");
    }

    public final SearchRequest setSearchPlaylist() {
        return clearSchemePart().putSchemePart("playlists_without_albums");
    }

    public final SearchRequest setSearchAlbum() {
        return clearSchemePart().putSchemePart("albums");
    }

    public final SearchRequest setSearchAll() {
        return clearSchemePart();
    }

    public final SearchRequest setQ(String q) {
        return putParams("q", q);
    }

    @Override
    public final String getScheme() {
        return "search";
    }

    @Override
    public final boolean getUsingV2Api() {
        return true;
    }

    public SearchRequest(String clientId) {
        super(clientId, SearchTrackListResponse.class);
    }
}
