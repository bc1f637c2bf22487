package com.wrapper.soundcloud.library.response;

import com.wrapper.soundcloud.library.model.Track;
import com.wrapper.soundcloud.library.response.generic.GenericResponse;

import java.util.List;

public final class TrackListResponse extends GenericResponse<Track> {

	public TrackListResponse(List<Track> items, String nextHref) {
		super(items, nextHref);
	}
}
