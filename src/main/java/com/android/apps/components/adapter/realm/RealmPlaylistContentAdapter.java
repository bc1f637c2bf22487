/*
 * Shows a playlist's stream contents with the shared list-content binding and adds a "more" button
 * to each row. The button opens an action bottom sheet for that row's item, together with this
 * playlist. The playlist is kept so the sheet knows where the item came from, and its item list is
 * the collection the parent adapter observes.
 */
package com.android.apps.components.adapter.realm;

import android.view.View;
import android.widget.ImageView;

import cyrivik.loadingrecyclerview.content.ContentViewHolder;

import com.android.apps.R;
import com.android.apps.realm.model.RealmPlaylist;
import com.android.apps.realm.model.RealmStreamContent;
import com.android.apps.views.fragments.action.ActionBottomSheetFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class RealmPlaylistContentAdapter extends RealmListContentAdapter {
   private final RealmPlaylist mPlaylist;

   @Override
   public void onBindView(ContentViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      super.onBindView(holder, position);
      // The item is read at bind time and captured by the click listener, so the listener always
      // acts on the item bound to this row.
      final RealmStreamContent item = this.getItems().get(position);
      ImageView moreButton = holder.findViewById(R.id.imageButtonMore);
      // Layouts without this button are accepted; such rows simply get no listener.
      if (moreButton != null) {
         moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               // A null item raises a NullPointerException at click time, not at bind time.
               if (item == null) {
                  Intrinsics.throwNpe();
               }

               Intrinsics.checkExpressionValueIsNotNull(item, "item!!");
               ActionBottomSheetFragment.Companion.show(item, RealmPlaylistContentAdapter.this.mPlaylist);
            }
         });
      }

   }

   public RealmPlaylistContentAdapter(RealmPlaylist mPlaylist, int layoutResId, int maxResultDisplay) {
      // The playlist's own item list becomes the collection the parent observes and counts.
      super(mPlaylist.getItems(), layoutResId, maxResultDisplay);
      Intrinsics.checkParameterIsNotNull(mPlaylist, "mPlaylist");
      this.mPlaylist = mPlaylist;
   }

   // Default-argument constructor: bit 2 selects the default layout, bit 4 an unlimited display count
   public RealmPlaylistContentAdapter(RealmPlaylist playlist, int layoutResId, int maxResultDisplay, int mask, DefaultConstructorMarker marker) {
      // For example, mask 6 uses item_stream_content with no display limit (-1), while mask 2 uses
      // item_stream_content but keeps the given maxResultDisplay.
      this(playlist, (mask & 2) != 0 ? R.layout.item_stream_content : layoutResId, (mask & 4) != 0 ? -1 : maxResultDisplay);
   }
}
