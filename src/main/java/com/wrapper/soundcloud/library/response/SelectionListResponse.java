package com.wrapper.soundcloud.library.response;

import com.wrapper.soundcloud.library.model.SelectionItem;
import com.wrapper.soundcloud.library.response.generic.GenericResponse;

import d.l;

import java.util.List;

@l(a = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u001d\u0012\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00020\u0004\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u0007\u00a8\u0006\b", b = {"Lcom/wrapper/soundcloud/library/response/SelectionListResponse;", "Lcom/wrapper/soundcloud/library/response/generic/GenericResponse;", "Lcom/wrapper/soundcloud/library/model/SelectionItem;", "items", "", "nextHref", "", "(Ljava/util/List;Ljava/lang/String;)V", "soundcloud-wrapper_release"})
public final class SelectionListResponse extends GenericResponse<SelectionItem> {

	public SelectionListResponse(List<SelectionItem> items, String nextHref) {
		super(items, nextHref);
	}
}
