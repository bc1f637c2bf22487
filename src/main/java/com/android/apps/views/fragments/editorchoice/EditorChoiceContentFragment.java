/*
 * Shows the system playlists of one SelectionItem as a vertical list and titles the screen after
 * that item. Companion.getInstance creates the fragment and stores the item; initialViewComponent
 * wires a LoadingRecyclerView whose load listener reads that item when it fires; load() fires it
 * through the recycler view. The item is read only at load time, so it must be set before load()
 * runs or the list stays empty.
 */
package com.android.apps.views.fragments.editorchoice;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import cyrivik.loadingrecyclerview.LoadingRecyclerView;
import cyrivik.loadingrecyclerview.adapter.ContentAdapter;

import com.android.apps.R;
import com.android.apps.components.content.playlist.ListTypePlaylistContent;
import com.android.apps.components.content.stream.StreamContent;
import com.android.apps.views.fragments.ChildFragment;
import com.wrapper.soundcloud.library.model.SelectionItem;
import com.wrapper.soundcloud.library.model.SystemPlaylist;

import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

public final class EditorChoiceContentFragment extends ChildFragment {
    public static final Companion Companion = new Companion();
    /**
     * Set only by Companion.getInstance; when null, onLoad adds nothing and getFragmentTitle falls
     * back to its default text.
     */
    SelectionItem selectionItem;

    @Override
    protected final void initialViewComponent() {
        super.initialViewComponent();
        LoadingRecyclerView view = this.getView().findViewById(R.id.listItems);
        view.setAdapter(new ContentAdapter());
        // VERTICAL matches the vertical list of playlists.
        view.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));
        view.getRecyclerView().setHasFixedSize(true);
        view.getRecyclerView().setItemViewCacheSize(50);
        view.setLoad(new LoadingRecyclerView.OnLoadListener() {
            @Override
            public final void onLoad(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
               SelectionItem item = EditorChoiceContentFragment.this.selectionItem;
               if(item != null) {
                  // What the adapter already holds is cleared first, so each onLoad call shows
                  // the playlists once.
                  if(adapter instanceof ContentAdapter) {
                     ((ContentAdapter)adapter).clear();
                  }
                  List systemPlaylists = item.getSystemPlaylists();

                  Iterator iterator = systemPlaylists.iterator();

                  while(iterator.hasNext()) {
                     SystemPlaylist playlist = (SystemPlaylist)iterator.next();
                     // Skip the "all-music" system playlists
                     if(!StringsKt.contains(playlist.getId(), "all-music", false)) {
                        // A non-ContentAdapter adapter gives null here, so every playlist is
                        // dropped while the indicator is still hidden below.
                        ContentAdapter contentAdapter = adapter instanceof ContentAdapter ? (ContentAdapter)adapter : null;
                        if(contentAdapter != null) {
                           String artworkUrl = playlist.getCalculatedArtworkURL();
                           // A null artwork URL becomes an empty string so the content never
                           // receives null; every entry is tagged as SOUNDCLOUD stream content.
                           contentAdapter.addContent(new ListTypePlaylistContent(playlist.getId(), playlist.getTitle(), artworkUrl != null?artworkUrl:"", StreamContent.StreamContentType.SOUNDCLOUD));
                        }
                     }
                  }
               }

               // Runs even when selectionItem is null, so the indicator stops and an empty list is
               // shown.
               view.hideIndicator();
               adapter.notifyDataSetChanged();
            }
         });
    }

    @Override
    public final String getFragmentTitle() {
        SelectionItem selectionItem = this.selectionItem;
        if(selectionItem != null) {
            String title = selectionItem.getTitle();
            if(title != null) {
                return title;
            }
        }

        // Used when there is no item or the item has no title.
        return "Editor choice";
    }

    @Override
    public final void load() {
        super.load();
        ((LoadingRecyclerView)this.getView().findViewById(R.id.listItems)).load();
    }

    public static final class Companion {
        /**
         * The item is assigned straight to the field, before any view exists, so the later onLoad
         * can read it.
         */
        public static EditorChoiceContentFragment getInstance(SelectionItem item) {
            EditorChoiceContentFragment fragment = new EditorChoiceContentFragment();
            fragment.selectionItem = item;
            return fragment;
        }

        private Companion() {
        }
    }
}
