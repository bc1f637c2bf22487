package com.wrapper.soundcloud.library.response;

import com.wrapper.soundcloud.library.model.SelectionItem;
import com.wrapper.soundcloud.library.response.generic.GenericResponse;

import java.util.List;

public final class SelectionListResponse extends GenericResponse<SelectionItem> {

	public SelectionListResponse(List<SelectionItem> items, String nextHref) {
		super(items, nextHref);
	}
}
