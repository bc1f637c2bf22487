package com.wrapper.soundcloud.library.request;

import com.wrapper.soundcloud.library.request.generic.GenericRequest;
import com.wrapper.soundcloud.library.response.PlaylistListResponse;

import d.l;

@l(a = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0010\b\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u000e\u0010\t\u001a\u00020\u00002\u0006\u0010\n\u001a\u00020\u000bR\u0014\u0010\u0006\u001a\u00020\u00048VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\f", b = {"Lcom/wrapper/soundcloud/library/request/PlaylistRequest;", "Lcom/wrapper/soundcloud/library/request/generic/GenericRequest;", "Lcom/wrapper/soundcloud/library/response/PlaylistListResponse;", "clientId", "", "(Ljava/lang/String;)V", "scheme", "getScheme", "()Ljava/lang/String;", "setId", "id", "", "soundcloud-wrapper_release"})
public final class PlaylistRequest extends GenericRequest<PlaylistListResponse> {

	public final PlaylistRequest setId(int id) {
		return (PlaylistRequest) putSchemePart(String.valueOf(id));
	}

	@Override
	public final String getScheme() {
		return "playlists";
	}

	public PlaylistRequest(String clientId) {
		super(clientId, PlaylistListResponse.class);
		putParams("representation", "full");
	}
}
