/*
 * Checks the rating card from the ratingview library, both as MainActivity shows it and as built
 * directly in code. The first case drives back presses through Launcher until the card appears as
 * a dialog and its button starts a store intent. The others build RateAppView on the activity: a
 * button listener must take over the click, and a missing store app must fall back to a web
 * address. Started intents are read from the application's shadow rather than launched.
 */
package com.android.apps.views;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.TextView;

import com.android.apps.host.HostApp;
import com.android.apps.host.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import zaltefen.ratingview.RateAppView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class RateAppCardTest {

    @Test
    public void theConfiguredBackPressShowsTheRateCardWhoseButtonOpensTheStore() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Launcher.settle(activity);

        // The served config says 3: the first two presses leave, the third shows the card.
        Launcher.perform(activity, "back");
        Launcher.perform(activity, "back");
        // No dialog has been shown after the first two presses.
        assertNull(ShadowDialog.getLatestDialog());
        Launcher.perform(activity, "back");
        Launcher.settle(activity);
        // getLatestDialog returns the most recently created dialog, here the rate card.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Enjoying Music Player? Please rate us",
                ((TextView) dialog.findViewById(zaltefen.ratingview.R.id.text_title)).getText().toString());
        // The left image must have a drawable set, not merely exist in the layout.
        assertNotNull(((android.widget.ImageView) dialog.findViewById(zaltefen.ratingview.R.id.img_left)).getDrawable());

        Launcher.perform(activity, "tap:Rate now");
        // The store button's intent is recorded on the application shadow, not started for real.
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.app.mp3.music.player4", started.getDataString());
    }

    @Test
    public void aButtonListenerReplacesTheStorePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RateAppView card = new RateAppView(activity, null);
        // A one-element array lets the lambda record the click, since a lambda cannot assign a
        // captured local variable.
        boolean[] clicked = {false};
        card.setButtonClickListener(() -> clicked[0] = true);

        card.findViewById(zaltefen.ratingview.R.id.txt_button).performClick();
        assertTrue(clicked[0]);
        // Null means no intent was started: with a listener set, the button runs the listener
        // instead of opening the store.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCardBuiltInCodeNamesTheAppAndOpensTheWebStoreWithoutAStoreApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Wraps the activity so any market: intent throws ActivityNotFoundException, as it would
        // with no store app installed; every other intent goes on to the activity.
        Context noStoreApp = new ContextWrapper(activity) {
            @Override
            public void startActivity(Intent intent) {
                if ("market".equals(intent.getScheme())) throw new ActivityNotFoundException();
                super.startActivity(intent);
            }
        };
        // Built with only a context, unlike the two-argument constructor above, the card still
        // fills in its title.
        RateAppView card = new RateAppView(noStoreApp);
        assertEquals("Enjoying Music Player? Please rate us",
                ((TextView) card.findViewById(zaltefen.ratingview.R.id.text_title)).getText().toString());

        card.findViewById(zaltefen.ratingview.R.id.txt_button).performClick();
        // After the market intent fails, the card starts the https store page. That intent goes
        // through super.startActivity to the activity and so shows up on the shadow.
        assertEquals("https://play.google.com/store/apps/details?id=com.app.mp3.music.player4",
                shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
    }
}
