package com.wrapper.soundcloud.library.request;

import com.wrapper.soundcloud.library.request.generic.GenericListRequest;
import com.wrapper.soundcloud.library.response.SearchTrackListResponse;

import d.l;

@l(a = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\n\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u000e\u0010\r\u001a\u00020\u00002\u0006\u0010\u000e\u001a\u00020\u0004J\u0006\u0010\u000f\u001a\u00020\u0000J\u0006\u0010\u0010\u001a\u00020\u0000J\u0006\u0010\u0011\u001a\u00020\u0000J\u0006\u0010\u0012\u001a\u00020\u0000J\u0006\u0010\u0013\u001a\u00020\u0000R\u0014\u0010\u0006\u001a\u00020\u00048VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0007\u0010\bR\u0014\u0010\t\u001a\u00020\n8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u000b\u0010\f\u00a8\u0006\u0014", b = {"Lcom/wrapper/soundcloud/library/request/SearchRequest;", "Lcom/wrapper/soundcloud/library/request/generic/GenericListRequest;", "Lcom/wrapper/soundcloud/library/response/SearchTrackListResponse;", "clientId", "", "(Ljava/lang/String;)V", "scheme", "getScheme", "()Ljava/lang/String;", "usingV2Api", "", "getUsingV2Api", "()Z", "setQ", "q", "setSearchAlbum", "setSearchAll", "setSearchPlaylist", "setSearchTrack", "setSearchUser", "soundcloud-wrapper_release"})
public final class SearchRequest extends GenericListRequest<SearchTrackListResponse> {

    public final SearchRequest setSearchTrack() {
        return (SearchRequest) ((SearchRequest) clearSchemePart()).putSchemePart("tracks");
    }

    public final SearchRequest setSearchUser() {
        return (SearchRequest) ((SearchRequest) clearSchemePart()).putSchemePart("users");
    }

    public final SearchRequest setSearchPlaylist() {
        return (SearchRequest) ((SearchRequest) clearSchemePart()).putSchemePart("playlists_without_albums");
    }

    public final SearchRequest setSearchAlbum() {
        return (SearchRequest) ((SearchRequest) clearSchemePart()).putSchemePart("albums");
    }

    public final SearchRequest setSearchAll() {
        return (SearchRequest) clearSchemePart();
    }

    public final SearchRequest setQ(String q) {
        return (SearchRequest) putParams("q", q);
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
