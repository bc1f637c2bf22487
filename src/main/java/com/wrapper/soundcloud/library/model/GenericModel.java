package com.wrapper.soundcloud.library.model;

import d.l;

@l(a = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\bf\u0018\u00002\u00020\u0001\u00a8\u0006\u0002", b = {"Lcom/wrapper/soundcloud/library/model/GenericModel;", "", "soundcloud-wrapper_release"})
public interface GenericModel {
}
