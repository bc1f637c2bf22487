/*
 * Robolectric tests of a LoadingRecyclerView holding a ContentAdapter inside a bare Activity. The
 * first test checks that load hands the adapter to the loader and shows the indicator until
 * hideIndicator. The second checks that an empty list flagged to show a no-item layout renders no
 * row. The third checks that an ad row shows its title, hides the more button and opens a store
 * page when tapped.
 */
package com.android.apps.components;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.apps.R;
import com.android.apps.components.content.ad.AdHorizontalContent;
import com.android.apps.host.HostApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cyrivik.loadingrecyclerview.LoadingRecyclerView;
import cyrivik.loadingrecyclerview.adapter.ContentAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ListsTest {
    private Activity activity;
    private LoadingRecyclerView list;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so views can be attached
        // and laid out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the list is built, so its views inflate under the app theme.
        activity.setTheme(R.style.AppTheme);
        list = new LoadingRecyclerView(activity);
        activity.setContentView(list);
    }

    private View indicatorContainer() {
        // The test relies on child 1 of the LoadingRecyclerView being the indicator container.
        return (View) ((android.view.ViewGroup) list).getChildAt(1);
    }

    @Test
    public void loadShowsTheIndicatorAndHandsTheAdapterToTheLoader() {
        ContentAdapter adapter = new ContentAdapter();
        RecyclerView.Adapter[] handed = new RecyclerView.Adapter[1];
        list.setAdapter(adapter);
        // The loader stores what it receives in a one-element array, because a lambda can only
        // capture effectively final locals.
        list.setLoad((recyclerView, given) -> handed[0] = given);
        assertEquals(View.GONE, indicatorContainer().getVisibility());

        list.load();
        assertSame(adapter, handed[0]);
        assertEquals(View.VISIBLE, indicatorContainer().getVisibility());

        list.hideIndicator();
        assertEquals(View.GONE, indicatorContainer().getVisibility());
    }

    @Test
    public void anEmptyListWithNoPlaceholderLayoutShowsNoRow() {
        ContentAdapter adapter = new ContentAdapter().setShowNoItemLayout(true);
        list.setAdapter(adapter);
        // Measuring and laying out the inner RecyclerView makes it bind rows; without this pass
        // the child count is zero whatever the adapter holds.
        list.getRecyclerView().measure(0, 0);
        list.getRecyclerView().layout(0, 0, 1000, 1000);
        assertEquals(0, list.getRecyclerView().getChildCount());
    }

    @Test
    public void adRowShowsItsTextAndOpensTheStorePage() {
        ContentAdapter adapter = new ContentAdapter();
        // The title and package name given here are the values checked after binding and tapping.
        adapter.addContent(new AdHorizontalContent("", "Try this app", "com.example.app"));
        list.setAdapter(adapter);
        list.getRecyclerView().measure(0, 0);
        list.getRecyclerView().layout(0, 0, 1000, 1000);

        // The ad is the only content, so it is child 0.
        View row = list.getRecyclerView().getChildAt(0);
        assertEquals("Try this app", ((TextView) row.findViewById(R.id.textStreamContentTitle)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.imageButtonMore).getVisibility());

        row.performClick();
        // Robolectric records started activities instead of launching them; this returns the one
        // the click started.
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Only the suffix is checked, so any scheme or host before id=com.example.app passes.
        assertTrue(started.getDataString().endsWith("id=com.example.app"));
    }
}
