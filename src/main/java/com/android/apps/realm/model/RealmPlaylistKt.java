package com.android.apps.realm.model;

import d.Metadata;

@Metadata(a = "\0\b\n\0\n\u0002\u0010\b\n\0\"\u000e\u0010\0\u001a\u00020\u0001X\u0082D\u00a2\u0006\u0002\n\0\u00a8\u0006\u0002", b = {"REALM_MAX_ITEM_IN_PLAYLIST", "", "app_release"})
public final class RealmPlaylistKt {
   static final int REALM_MAX_ITEM_IN_PLAYLIST = 50;
}
