/*
 * Stateless function that returns the artist list it is given unchanged. The artists fragment uses
 * it as the mapping step of its fetch chain, so the list type reads as List<? extends
 * LocalArtistContent>.
 */
package com.android.apps.views.fragments.local.artists;

import com.android.apps.components.content.artist.LocalArtistContent;

import io.reactivex.functions.Function;

import java.util.List;

// Identity mapping over the fetched artist list.
final class ArtistListIdentity implements Function<List<LocalArtistContent>, List<? extends LocalArtistContent>> {
    public static final ArtistListIdentity INSTANCE;

    ArtistListIdentity() {
    }

    static {
        ArtistListIdentity artistListIdentity = new ArtistListIdentity();
        // One shared instance, built once when the class is initialised.
        INSTANCE = artistListIdentity;
    }

    @Override
    public final List<LocalArtistContent> apply(List<LocalArtistContent> localArtistContentList) {
        return localArtistContentList;
    }
}
