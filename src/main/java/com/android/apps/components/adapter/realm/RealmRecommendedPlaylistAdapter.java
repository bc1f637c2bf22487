/*
 * Displays a recommended playlist's items with the shared list-content binding and adds no
 * controls of its own to each row. onBindView only delegates to the parent. The playlist is stored
 * alongside the item list the parent observes.
 */
package com.android.apps.components.adapter.realm;

import cyrivik.loadingrecyclerview.content.ContentViewHolder;

import com.android.apps.R;
import com.android.apps.realm.model.RealmPlaylist;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class RealmRecommendedPlaylistAdapter extends RealmListContentAdapter {
   private final RealmPlaylist mPlaylist;

   @Override
   public void onBindView(ContentViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      super.onBindView(holder, position);
   }

   public RealmRecommendedPlaylistAdapter(RealmPlaylist mPlaylist, int layoutResId, int maxResultDisplay) {
      // The playlist's item list is the collection the parent adapter observes and binds from.
      super(mPlaylist.getItems(), layoutResId, maxResultDisplay);
      Intrinsics.checkParameterIsNotNull(mPlaylist, "mPlaylist");
      this.mPlaylist = mPlaylist;
   }

   // Default-argument constructor: bit 2 selects the default layout, bit 4 an unlimited display count
   public RealmRecommendedPlaylistAdapter(RealmPlaylist playlist, int layoutResId, int maxResultDisplay, int mask, DefaultConstructorMarker marker) {
      // For example, mask 4 keeps the given layoutResId but removes the display limit (-1); mask 0
      // passes both values through unchanged.
      this(playlist, (mask & 2) != 0 ? R.layout.item_stream_content : layoutResId, (mask & 4) != 0 ? -1 : maxResultDisplay);
   }
}
