/*
 * Adapts an ordered Realm collection to a RecyclerView and turns Realm change sets into adapter
 * notifications. Subclasses supply the layout resource and the binding. This class inflates each
 * row with getLayoutResource and sends each bind through onBindView using the holder's adapter
 * position. The collection given to the constructor is kept for the adapter's whole life, and
 * getItemCount reads its size live. Notifications sent from onChange must therefore match what the
 * collection already holds.
 */
package com.android.apps.components.adapter.realm;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cyrivik.loadingrecyclerview.content.ContentViewHolder;

import kotlin.jvm.internal.Intrinsics;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollection;
import io.realm.OrderedRealmCollectionChangeListener;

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
      // Passes the holder's adapter position rather than the position argument, because the two
      // can differ while updates are still pending.
      this.onBindView(holder, holder.getAdapterPosition());
   }

   @Override
   public void onChange(T t, OrderedCollectionChangeSet changeSet) {
      Intrinsics.checkParameterIsNotNull(t, "t");
      // A null change set carries no range details, so the whole list is redrawn.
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

         // Realm gives deletion ranges in old-list indices, but insertion and change ranges in
         // new-list indices. That is why these are sent only after every removal.
         for (OrderedCollectionChangeSet.Range range : changeSet.getInsertionRanges()) {
            this.notifyItemRangeInserted(range.startIndex, range.length);
         }

         for (OrderedCollectionChangeSet.Range range : changeSet.getChangeRanges()) {
            this.notifyItemRangeChanged(range.startIndex, range.length);
         }
      }

   }

   /**
    * Subclasses read rows from this same live collection, so what they bind stays in step with
    * getItemCount.
    */
   protected final T getItems() {
      return this.items;
   }

   public RealmListAdapter(T items) {
      super();
      Intrinsics.checkParameterIsNotNull(items, "items");
      this.items = items;
   }
}
