package com.android.apps.components.adapter.realm;

import com.android.apps.realm.model.RealmPlaylist;
import com.android.apps.realm.model.RealmStreamContent;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmList;

@Metadata(
        d1 = {"\u0000.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020\u0001B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0007J \u0010\b\u001a\u00020\t2\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\f0\u000b2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0016\u00a8\u0006\u000f"},
        d2 = {"Lcom/android/apps/components/adapter/realm/RealmPlaylistHistoryContentAdapter;", "Lcom/android/apps/components/adapter/realm/RealmPlaylistContentAdapter;", "mPlaylist", "Lcom/android/apps/realm/model/RealmPlaylist;", "layoutResId", "", "maxResultDisplay", "(Lcom/android/apps/realm/model/RealmPlaylist;II)V", "onChange", "", "t", "Lio/realm/RealmList;", "Lcom/android/apps/realm/model/RealmStreamContent;", "changeSet", "Lio/realm/OrderedCollectionChangeSet;", "app_release"}
)
public final class RealmPlaylistHistoryContentAdapter extends RealmPlaylistContentAdapter {
   @Override
   public void onChange(RealmList<RealmStreamContent> t, OrderedCollectionChangeSet changeSet) {
      Intrinsics.checkParameterIsNotNull(t, "t");
      this.notifyDataSetChanged();
   }

   public RealmPlaylistHistoryContentAdapter(RealmPlaylist mPlaylist, int layoutResId, int maxResultDisplay) {
      super(mPlaylist, layoutResId, maxResultDisplay);
      Intrinsics.checkParameterIsNotNull(mPlaylist, "mPlaylist");
   }
}
