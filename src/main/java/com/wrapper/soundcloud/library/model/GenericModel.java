package com.wrapper.soundcloud.library.model;

public interface GenericModel {
}
