/*
 * Robolectric tests that start MainActivity under HostApp, call Launcher.settle after each step,
 * and then read counts straight from the RecyclerView adapters on screen. They find the online
 * content fragment among the activity's fragments, and its tabs among that fragment's child
 * fragments. They then call load() on a tab to check that neither a repeat load nor a rebuilt view
 * duplicates a block's items. Other cases push a playlist details screen through FragmentUtils
 * into the layoutFragmentContainer container and check what it shows. They also check that leaving
 * a screen while it loads, or a failed load, sends nothing to RxJava's global error handler.
 */
package com.android.apps.views;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.apps.R;
import com.android.apps.components.block.BlockView;
import com.android.apps.components.content.stream.StreamContent;
import com.android.apps.host.HostApp;
import com.android.apps.host.Launcher;
import com.android.apps.utils.fragmentmanager.FragmentUtils;
import com.android.apps.views.fragments.album.AlbumDetailFragment;
import com.android.apps.views.fragments.online.OnlineContentFragment;
import com.android.apps.views.fragments.online.featured.FeaturedFragment;
import com.android.apps.views.fragments.online.playlist.PlaylistFragment;
import com.android.apps.views.fragments.playlist.PlaylistDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class PlaylistTabTest {

    /**
     * Returns the first fragment in the list that is an instance of type, cast to it. If none
     * matches it throws an AssertionError naming the type, so a missing tab fails with a readable
     * message instead of a null pointer later.
     */
    private static <T> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) if (type.isInstance(fragment)) return type.cast(fragment);
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void blocksLoadOnceAndAPlaylistTileOpensItsVideos() throws Exception {
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so views are laid out and view holders can be found and clicked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Launcher.settle(activity);
        OnlineContentFragment online = fragment(activity.getSupportFragmentManager().getFragments(), OnlineContentFragment.class);
        // The tabs live in the online fragment's child fragment manager, not the activity's, so
        // the search has to go one level down.
        PlaylistFragment playlists = fragment(online.getChildFragmentManager().getFragments(), PlaylistFragment.class);

        playlists.load();
        Launcher.settle(activity);
        // Each block is a child of this layout; the block at index 0 is the one whose tiles are
        // checked below.
        LinearLayout blocks = playlists.getView().findViewById(R.id.linearLayoutRootFragmentPlaylist);
        BlockView moods = (BlockView) blocks.getChildAt(0);
        RecyclerView tiles = moods.getListItem().getRecyclerView();
        assertEquals(3, tiles.getAdapter().getItemCount());
        assertTrue(moods.isLoaded());

        // A second load on the same view must leave the count at 3; a block that appended the new
        // results to the old would show 6.
        playlists.load();
        Launcher.settle(activity);
        assertEquals(3, tiles.getAdapter().getItemCount());

        // Clicking the first tile pushes a details screen into the activity's fragment container,
        // where it is read back by id.
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        Launcher.settle(activity);
        PlaylistDetailsFragment details = (PlaylistDetailsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.layoutFragmentContainer);
        // listItems is a LoadingRecyclerView wrapper, and getRecyclerView gives the inner list
        // whose adapter holds the videos.
        RecyclerView videos = details.getView().<cyrivik.loadingrecyclerview.LoadingRecyclerView>findViewById(R.id.listItems).getRecyclerView();
        assertTrue(videos.getAdapter().getItemCount() > 0);
    }

    /**
     * Reads the top-hit block from the fragment's current view, so after a rebuild it counts the
     * new view's tiles.
     */
    private static int topHits(FeaturedFragment featured) {
        return featured.getView().<BlockView>findViewById(R.id.blockTopHit).getListItem().getRecyclerView().getAdapter().getItemCount();
    }

    @Test
    public void featuredTopHitsShowOnceWhenItsKeptScreenGetsANewView() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Launcher.settle(activity);
        OnlineContentFragment online = fragment(activity.getSupportFragmentManager().getFragments(), OnlineContentFragment.class);
        FeaturedFragment featured = fragment(online.getChildFragmentManager().getFragments(), FeaturedFragment.class);
        featured.load();
        Launcher.settle(activity);
        int shown = topHits(featured);
        assertTrue(shown > 0);

        // the instance is kept and its view built again, as after a rotation
        online.getChildFragmentManager().beginTransaction().detach(featured).commitNow();
        online.getChildFragmentManager().beginTransaction().attach(featured).commitNow();
        featured.load();
        Launcher.settle(activity);
        // If the kept instance added its earlier items again to the new view, the count would be
        // double the first one; it must match exactly.
        assertEquals(shown, topHits(featured));
    }

    /**
     * Returns the view of whichever fragment currently fills the main container.
     */
    private static View pushed(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layoutFragmentContainer).getView();
    }

    private static RecyclerView items(MainActivity activity) {
        return pushed(activity).<cyrivik.loadingrecyclerview.LoadingRecyclerView>findViewById(R.id.listItems).getRecyclerView();
    }

    @Test
    public void aPlaylistScreenRebuiltByTheSystemShowsItsPlaylist() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Launcher.settle(activity);
        // getInstance builds the screen the usual way; only its arguments bundle is reused below.
        PlaylistDetailsFragment created = PlaylistDetailsFragment.Companion.getInstance("PLpOnC1-4EakoKm5b-OAYGSTWjRlLK6sNd",
                "Rainy Day Songs", "", StreamContent.StreamContentType.YOUTUBE, true);

        // the system rebuilds a screen from its class and arguments
        FragmentUtils.INSTANCE.push(Fragment.instantiate(activity, PlaylistDetailsFragment.class.getName(), created.getArguments()), true);
        Launcher.settle(activity);
        assertEquals("Rainy Day Songs", pushed(activity).<TextView>findViewById(R.id.textPlaylistTitle).getText().toString());
        // The title read from the arguments is shown, and the list fills with seven videos.
        assertEquals(7, items(activity).getAdapter().getItemCount());
    }

    @Test
    public void aPlaylistLeftWhileItLoadsOrFailingToLoadLeavesNoError() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Launcher.settle(activity);
        List<Throwable> errors = new ArrayList<>();
        // RxJava sends errors that no subscriber is left to receive to this global handler;
        // collecting them lets the test assert that none arose.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            FragmentUtils.INSTANCE.push(PlaylistDetailsFragment.Companion.getInstance("PLpOnC1-4EakoKm5b-OAYGSTWjRlLK6sNd",
                    "Rainy Day Songs", "", StreamContent.StreamContentType.YOUTUBE, true), true);
            // The push is applied at once but nothing is settled, so the back press leaves the
            // screen while its load is still under way; the album screen is left the same way.
            activity.getSupportFragmentManager().executePendingTransactions();
            Launcher.perform(activity, "back");
            FragmentUtils.INSTANCE.push(AlbumDetailFragment.Companion.getInstance("1", "Weather", "", true), true);
            activity.getSupportFragmentManager().executePendingTransactions();
            Launcher.perform(activity, "back");
            Launcher.settle(activity);
            // Checked after settling, when any late result of the two abandoned loads would have
            // arrived.
            assertEquals(Collections.emptyList(), errors);
            // a SoundCloud playlist the service doesn't know
            FragmentUtils.INSTANCE.push(PlaylistDetailsFragment.Companion.getInstance("1", "Gone", "",
                    StreamContent.StreamContentType.SOUNDCLOUD, true), true);
            Launcher.settle(activity);
        } finally {
            // Reset in finally so the collecting handler never outlives this test, even when an
            // assertion inside the try fails.
            RxJavaPlugins.reset();
        }
        assertEquals(Collections.emptyList(), errors);
        // The failed playlist leaves its list empty.
        assertEquals(0, items(activity).getAdapter().getItemCount());
    }
}
