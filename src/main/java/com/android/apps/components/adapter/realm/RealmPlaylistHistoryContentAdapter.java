/*
 * Keeps the playlist content adapter's binding and "more" button, but ignores Realm's change
 * ranges. Instead it redraws the whole list on every change, so rows are never animated
 * individually.
 */
package com.android.apps.components.adapter.realm;

import com.android.apps.realm.model.RealmPlaylist;
import com.android.apps.realm.model.RealmStreamContent;

import kotlin.jvm.internal.Intrinsics;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmList;

public final class RealmPlaylistHistoryContentAdapter extends RealmPlaylistContentAdapter {
   @Override
   public void onChange(RealmList<RealmStreamContent> t, OrderedCollectionChangeSet changeSet) {
      Intrinsics.checkParameterIsNotNull(t, "t");
      // The change set is not read, so even a single changed row causes a full refresh.
      this.notifyDataSetChanged();
   }

   public RealmPlaylistHistoryContentAdapter(RealmPlaylist mPlaylist, int layoutResId, int maxResultDisplay) {
      super(mPlaylist, layoutResId, maxResultDisplay);
      Intrinsics.checkParameterIsNotNull(mPlaylist, "mPlaylist");
   }
}
