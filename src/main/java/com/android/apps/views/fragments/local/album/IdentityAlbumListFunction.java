/*
 * A stateless identity function for album lists, shared as one INSTANCE. The Object overload casts
 * its argument to List and forwards it to the typed overload, which returns the same list.
 */
package com.android.apps.views.fragments.local.album;

import com.android.apps.components.content.album.AlbumContent;

import io.reactivex.functions.Function;

import java.util.List;

// Passes the fetched album list through unchanged.
final class IdentityAlbumListFunction implements Function {
    public static final IdentityAlbumListFunction INSTANCE = new IdentityAlbumListFunction();

    @Override
    public final Object apply(Object o) {
        return apply((List) o);
    }

    public final List<AlbumContent> apply(List<AlbumContent> it) {
        return it;
    }
}
