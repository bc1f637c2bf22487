package com.wrapper.soundcloud.library.response;

import com.wrapper.soundcloud.library.model.Playlist;
import com.wrapper.soundcloud.library.response.generic.GenericResponse;

import java.util.List;

public final class PlaylistListResponse extends GenericResponse<Playlist> {

	public PlaylistListResponse(List<Playlist> items, String nextHref) {
		super(items, nextHref);
	}
}
