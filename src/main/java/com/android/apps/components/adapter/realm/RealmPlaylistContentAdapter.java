package com.android.apps.components.adapter.realm;

import android.view.View;
import android.widget.ImageView;

import cyrivik.loadingrecyclerview.content.ContentViewHolder;

import com.android.apps.R;
import com.android.apps.realm.model.RealmPlaylist;
import com.android.apps.realm.model.RealmStreamContent;
import com.android.apps.views.fragments.action.ActionBottomSheetFragment;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        d1 = {"\u0000&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0016\u0018\u00002\u00020\u0001B!\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0007J\u0018\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u0005H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\u0000\u00a8\u0006\r"},
        d2 = {"Lcom/android/apps/components/adapter/realm/RealmPlaylistContentAdapter;", "Lcom/android/apps/components/adapter/realm/RealmListContentAdapter;", "mPlaylist", "Lcom/android/apps/realm/model/RealmPlaylist;", "layoutResId", "", "maxResultDisplay", "(Lcom/android/apps/realm/model/RealmPlaylist;II)V", "onBindView", "", "holder", "Lannguyen/loadingrecyclerview/content/ContentViewHolder;", "position", "app_release"}
)
public class RealmPlaylistContentAdapter extends RealmListContentAdapter {
   private final RealmPlaylist mPlaylist;

   @Override
   public void onBindView(ContentViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      super.onBindView(holder, position);
      final RealmStreamContent item = (RealmStreamContent)this.getItems().get(position);
      ImageView moreButton = (ImageView)holder.a(R.id.imageButtonMore);
      if (moreButton != null) {
         moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               ActionBottomSheetFragment.Companion companion = ActionBottomSheetFragment.Companion;
               RealmStreamContent content = item;
               if (content == null) {
                  Intrinsics.throwNpe();
               }

               Intrinsics.checkExpressionValueIsNotNull(content, "item!!");
               companion.show(content, RealmPlaylistContentAdapter.this.mPlaylist);
            }
         });
      }

   }

   public RealmPlaylistContentAdapter(RealmPlaylist mPlaylist, int layoutResId, int maxResultDisplay) {
      super(mPlaylist.getItems(), layoutResId, maxResultDisplay);
      Intrinsics.checkParameterIsNotNull(mPlaylist, "mPlaylist");
      this.mPlaylist = mPlaylist;
   }

   // Default-argument constructor: bit 2 selects the default layout, bit 4 an unlimited display count
   public RealmPlaylistContentAdapter(RealmPlaylist playlist, int layoutResId, int maxResultDisplay, int mask, DefaultConstructorMarker marker) {
      this(playlist, (mask & 2) != 0 ? R.layout.item_stream_content : layoutResId, (mask & 4) != 0 ? -1 : maxResultDisplay);
   }
}
