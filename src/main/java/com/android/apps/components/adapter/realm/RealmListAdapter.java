package com.android.apps.components.adapter.realm;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cyrivik.loadingrecyclerview.content.ContentViewHolder;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollection;
import io.realm.OrderedRealmCollectionChangeListener;

@Metadata(
        d1 = {"\u0000:\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\b&\u0018\u0000*\f\b\u0000\u0010\u0001*\u0006\u0012\u0002\b\u00030\u00022\b\u0012\u0004\u0012\u00020\u00040\u00032\b\u0012\u0004\u0012\u0002H\u00010\u0005B\r\u0012\u0006\u0010\u0006\u001a\u00028\u0000\u00a2\u0006\u0002\u0010\u0007J\b\u0010\u000f\u001a\u00020\fH\u0016J\u0018\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u00042\u0006\u0010\u0013\u001a\u00020\fH&J\u0018\u0010\u0014\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u00042\u0006\u0010\u0013\u001a\u00020\fH\u0016J\u001f\u0010\u0015\u001a\u00020\u00112\u0006\u0010\u0016\u001a\u00028\u00002\b\u0010\u0017\u001a\u0004\u0018\u00010\u0018H\u0016\u00a2\u0006\u0002\u0010\u0019J\u0018\u0010\u001a\u001a\u00020\u00042\u0006\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\fH\u0016R\u0016\u0010\u0006\u001a\u00028\u0000X\u0084\u0004\u00a2\u0006\n\n\u0002\u0010\n\u001a\u0004\b\b\u0010\tR\u0012\u0010\u000b\u001a\u00020\fX\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\r\u0010\u000e\u00a8\u0006\u001e"},
        d2 = {"Lcom/android/apps/components/adapter/realm/RealmListAdapter;", "T", "Lio/realm/OrderedRealmCollection;", "Landroid/support/v7/widget/RecyclerView$Adapter;", "Lannguyen/loadingrecyclerview/content/ContentViewHolder;", "Lio/realm/OrderedRealmCollectionChangeListener;", "items", "(Lio/realm/OrderedRealmCollection;)V", "getItems", "()Lio/realm/OrderedRealmCollection;", "Lio/realm/OrderedRealmCollection;", "layoutResource", "", "getLayoutResource", "()I", "getItemCount", "onBindView", "", "holder", "position", "onBindViewHolder", "onChange", "t", "changeSet", "Lio/realm/OrderedCollectionChangeSet;", "(Lio/realm/OrderedRealmCollection;Lio/realm/OrderedCollectionChangeSet;)V", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "app_release"}
)
public abstract class RealmListAdapter<T extends OrderedRealmCollection<?>> extends RecyclerView.Adapter<ContentViewHolder> implements OrderedRealmCollectionChangeListener<T> {
   private final T items;

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public abstract int getLayoutResource();

   public abstract void onBindView(ContentViewHolder holder, int position);

   @Override
   public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(this.getLayoutResource(), parent, false));
   }

   @Override
   public void onBindViewHolder(ContentViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      this.onBindView(holder, holder.getAdapterPosition());
   }

   @Override
   public void onChange(T t, OrderedCollectionChangeSet changeSet) {
      Intrinsics.checkParameterIsNotNull(t, "t");
      if (changeSet == null) {
         this.notifyDataSetChanged();
      } else {
         OrderedCollectionChangeSet.Range[] deletions = changeSet.getDeletionRanges();
         int index = deletions.length;

         // Removals run from last to first so earlier positions stay valid
         while (--index >= 0) {
            OrderedCollectionChangeSet.Range range = deletions[index];
            this.notifyItemRangeRemoved(range.startIndex, range.length);
         }

         for (OrderedCollectionChangeSet.Range range : changeSet.getInsertionRanges()) {
            this.notifyItemRangeInserted(range.startIndex, range.length);
         }

         for (OrderedCollectionChangeSet.Range range : changeSet.getChangeRanges()) {
            this.notifyItemRangeChanged(range.startIndex, range.length);
         }
      }

   }

   protected final T getItems() {
      return this.items;
   }

   public RealmListAdapter(T items) {
      super();
      Intrinsics.checkParameterIsNotNull(items, "items");
      this.items = items;
   }
}
