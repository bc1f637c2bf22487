package com.wrapper.soundcloud.library.request;

import com.wrapper.soundcloud.library.request.generic.GenericRequest;
import com.wrapper.soundcloud.library.response.PlaylistListResponse;

public final class PlaylistRequest extends GenericRequest<PlaylistListResponse> {

	public final PlaylistRequest setId(int id) {
		return putSchemePart(String.valueOf(id));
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
