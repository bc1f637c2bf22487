package com.wrapper.soundcloud.library.response;

import com.wrapper.soundcloud.library.model.User;
import com.wrapper.soundcloud.library.response.generic.GenericResponse;

import java.util.List;

public final class UserListResponse extends GenericResponse<User> {

    public UserListResponse(List<User> items, String nextHref) {
        super(items, nextHref);
    }
}
