/*
 * Each test starts from a fresh MainActivity built in start(). It acts through Launcher commands,
 * taps or direct calls, and settles before reading results from adapters and views. Screens opened
 * by a tap land in the layoutFragmentContainer container and are read back with pushed(); tabs are
 * reached through showTab, which scans the main ViewPager's adapter. Lists are LoadingRecyclerView
 * wrappers that list() unwraps. The two SoundCloud tests install a collecting RxJava error handler
 * to assert that failed or abandoned loads report nothing to it.
 */
package com.android.apps.views;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.apps.R;
import com.android.apps.components.block.BlockView;
import com.android.apps.host.HostApp;
import com.android.apps.host.Launcher;
import com.android.apps.utils.fragmentmanager.FragmentUtils;
import com.android.apps.utils.prefs.PreferencesUtils;
import com.android.apps.utils.uiconfig.UIConfig;
import com.android.apps.views.fragments.artist.ArtistDetailsFragment;
import com.android.apps.views.fragments.chart.ChartDetailFragment;
import com.android.apps.views.fragments.chart.ChartFragment;
import com.android.apps.views.fragments.editorchoice.EditorChoiceContentFragment;
import com.android.apps.views.fragments.editorchoice.EditorChoiceFragment;
import com.android.apps.views.fragments.genre.GenreFragment;
import com.android.apps.views.fragments.playlist.PlaylistDetailsFragment;
import com.android.apps.views.fragments.soundcloud.featured.FeaturedFragment;

import cyrivik.loadingrecyclerview.LoadingRecyclerView;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search in the main toolbar, Charts, and the Genres, editor's-choice and SoundCloud featured tabs, each opened as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class SearchAndScreensTest {
    /**
     * Kept alongside the activity so a test can drive the lifecycle all the way to destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Runs before every test, so each test gets a new, visible, settled activity.
     */
    @Before
    public void start() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        activity = controller.get();
        Launcher.settle(activity);
    }

    private Fragment pushed() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layoutFragmentContainer);
    }

    /**
     * Finds the LoadingRecyclerView by id under root and returns the RecyclerView inside it.
     */
    private static RecyclerView list(View root, int id) {
        return root.<LoadingRecyclerView>findViewById(id).getRecyclerView();
    }

    /**
     * Reads the laid-out child views, not the adapter, so only rows currently on screen are
     * listed; each row must be a TextView or the cast fails.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i)).getText().toString());
        return texts;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
     * position must be on screen. The click is then settled so the opened screen is ready.
     */
    private void tap(RecyclerView list, int position) throws Exception {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Launcher.settle(activity);
    }

    /** Shows the main tab of the given fragment type and returns it. */
    private <T extends Fragment> T showTab(Class<T> type) throws Exception {
        ViewPager pager = activity.findViewById(R.id.viewPagerMain);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Each page is asked for in turn, and the first that is an instance of type is chosen.
            Object page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            if (type.isInstance(page)) {
                // Passing false switches without smooth scrolling, so no animation has to finish
                // before settling.
                pager.setCurrentItem(i, false);
                Launcher.settle(activity);
                return type.cast(page);
            }
        }
        // Reached only when no page matches the type.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @Test
    public void typedWordsSuggestAndATappedSuggestionOpensItsSongsAndPlaylists() throws Exception {
        Launcher.perform(activity, "tap:#menu_search");
        Launcher.settle(activity);
        View searchView = activity.findViewById(R.id.searchViewMain);
        RecyclerView suggestions = searchView.findViewById(R.id.listSuggestion);
        // Before anything is typed, the bar lists these five suggestions in this order.
        assertEquals(Arrays.asList("rain", "summer", "cats", "night", "dance"), texts(suggestions));

        EditText field = searchView.findViewById(R.id.editTextSearchView);
        // Each setText is settled before reading, so the list reflects the new query.
        field.setText("rain");
        Launcher.settle(activity);
        List<String> rain = texts(suggestions);
        field.setText("kettle");
        Launcher.settle(activity);
        List<String> kettle = texts(suggestions);
        assertTrue(rain.contains("rainy day songs"));
        // The query kettle matches exactly two suggestions and their order is asserted, so index 1
        // below is midnight kettle.
        assertEquals(Arrays.asList("late night kettle sessions", "midnight kettle"), kettle);

        tap(suggestions, 1);
        // Picking a suggestion pushes an ArtistDetailsFragment and hides the search bar.
        ArtistDetailsFragment results = (ArtistDetailsFragment) pushed();
        assertEquals(View.GONE, searchView.getVisibility());
        assertEquals("midnight kettle", results.getView().<TextView>findViewById(R.id.textArtistName).getText().toString());
        // The query gives six videos and one playlist.
        assertEquals(6, list(results.getView(), R.id.listItemsAllVideo).getAdapter().getItemCount());
        assertEquals(1, list(results.getView(), R.id.listItemsPlaylist).getAdapter().getItemCount());

        // Rebuilt as the system does on rotation (its class and arguments), the page still searches the same words.
        FragmentUtils.INSTANCE.push(Fragment.instantiate(activity, ArtistDetailsFragment.class.getName(), results.getArguments()), true);
        Launcher.settle(activity);
        // Read again from the container, since the push replaced the previous screen.
        results = (ArtistDetailsFragment) pushed();
        assertEquals("midnight kettle", results.getView().<TextView>findViewById(R.id.textArtistName).getText().toString());
        assertEquals(6, list(results.getView(), R.id.listItemsAllVideo).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyQuerySubmitsNothingAndCancelClosesTheBar() throws Exception {
        Launcher.perform(activity, "tap:#menu_search");
        Launcher.settle(activity);
        // Types a single space; a blank query must push no screen, so the container stays empty.
        Launcher.perform(activity, "type:#editTextSearchView= ");
        Launcher.settle(activity);
        assertNull(pushed());

        Launcher.perform(activity, "tap:#textCancelButton");
        Launcher.settle(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.searchViewMain).getVisibility());
    }

    @Test
    public void chartsOpenTheirGridAndAChartItsNumberedList() throws Exception {
        Launcher.perform(activity, "tap:Charts");
        Launcher.settle(activity);
        // Tapping Charts pushes the chart grid, which has four entries.
        RecyclerView grid = list(((ChartFragment) pushed()).getView(), R.id.listItems);
        assertEquals(4, grid.getAdapter().getItemCount());

        tap(grid, 0);
        ChartDetailFragment chart = (ChartDetailFragment) pushed();
        assertTrue(list(chart.getView(), R.id.listItems).getAdapter().getItemCount() > 0);
    }

    @Test
    public void genresShowTheConfiguredGenresAndAnItemOpensItsArtist() throws Exception {
        GenreFragment genres = showTab(GenreFragment.class);
        RecyclerView rows = list(genres.getView(), R.id.listItems);
        assertEquals(3, rows.getAdapter().getItemCount());

        // Row 1 holds its own nested list of two items, carrying two item decorations.
        RecyclerView.ViewHolder card = rows.findViewHolderForAdapterPosition(1);
        RecyclerView items = list(card.itemView, R.id.listItems);
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals(2, items.getItemDecorationCount());
        tap(items, 0);
        ArtistDetailsFragment artist = (ArtistDetailsFragment) pushed();
        assertEquals("Neon Orchard", artist.getView().<TextView>findViewById(R.id.textArtistName).getText().toString());
        assertTrue(list(artist.getView(), R.id.listItemsAllVideo).getAdapter().getItemCount() > 0);

        rows.getAdapter().bindViewHolder(card, 1); // bound again, as when it comes back into view
        // Rebinding must not add the decorations again; adding them a second time would make the
        // count 4.
        assertEquals(2, items.getItemDecorationCount());
    }

    @Test
    public void editorsChoiceOpensASelectionsPlaylistsAndOneOpensWithItsTracks() throws Exception {
        EditorChoiceFragment choice = showTab(EditorChoiceFragment.class);
        RecyclerView rows = list(choice.getView(), R.id.listItems);
        assertEquals(2, rows.getAdapter().getItemCount()); // the selection of user playlists is left out

        // Row 1 opens the selection's content screen, which lists two playlists.
        tap(rows, 1);
        RecyclerView playlists = list(((EditorChoiceContentFragment) pushed()).getView(), R.id.listItems);
        assertEquals(2, playlists.getAdapter().getItemCount());
        ((EditorChoiceContentFragment) pushed()).load();
        Launcher.settle(activity);
        assertEquals(2, playlists.getAdapter().getItemCount());
        tap(playlists, 0);
        PlaylistDetailsFragment playlist = (PlaylistDetailsFragment) pushed();
        // The opened playlist shows three tracks.
        assertEquals(3, list(playlist.getView(), R.id.listItems).getAdapter().getItemCount());
    }

    @Test
    public void soundCloudFeaturedBlocksFailWithoutACrashAndLoadOnTheNextTry() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that no subscriber can receive land in this list instead of crashing the test.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // A config without a SoundCloud client id: the stand-in answers the track lists with 401.
        String served = PreferencesUtils.INSTANCE.retrieve("com.android.apps.utils.prefs.UIConfig", "");
        // Inserts an empty soundcloud_api_keys entry right after the first opening brace of the
        // stored JSON; the brace is escaped because replaceFirst takes a regex. A stored {"a":1}
        // becomes {"soundcloud_api_keys": "", "a":1}.
        PreferencesUtils.INSTANCE.put("com.android.apps.utils.prefs.UIConfig", served.replaceFirst("\\{", "{\"soundcloud_api_keys\": \"\", "));
        // blockingFirst waits until init emits, so the changed config is in place before the tab
        // loads.
        UIConfig.Companion.init(activity.getApplication(), false).blockingFirst();
        FeaturedFragment featured = showTab(FeaturedFragment.class);
        RecyclerView hits = featured.getView().<BlockView>findViewById(R.id.blockTopHit).getListItem().getRecyclerView();
        RecyclerView trending = featured.getView().<BlockView>findViewById(R.id.blockFreshlyNew).getListItem().getRecyclerView();
        // The top-hit block stays empty, and the failure reached no error handler.
        assertEquals(0, hits.getAdapter().getItemCount());
        assertEquals(new ArrayList<Throwable>(), crashes);

        // Initialising again with true is expected to bring back a config whose track lists load;
        // the same fragment then loads again.
        UIConfig.Companion.init(activity.getApplication(), true).blockingFirst();
        featured.load();
        Launcher.settle(activity);
        // The retry fills six top hits and four trending tracks.
        assertEquals(6, hits.getAdapter().getItemCount());
        assertEquals(4, trending.getAdapter().getItemCount());
        RxJavaPlugins.reset();
    }

    @Test
    public void leavingTheSoundCloudFeaturedTabWhileItLoadsCrashesNothing() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        // Starts a load on each FeaturedFragment that the activity's fragment manager holds.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FeaturedFragment) ((FeaturedFragment) fragment).load();
        }
        // One second of real time passes so the loads are under way before the activity is torn
        // down.
        Thread.sleep(1000);
        controller.pause().stop().destroy();
        // Runs what is queued on the main looper after destroy, where a late result of the loads
        // would be delivered.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ArrayList<Throwable>(), crashes);
        RxJavaPlugins.reset();
    }
}
