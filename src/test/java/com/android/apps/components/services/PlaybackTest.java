/*
 * Robolectric tests of the background playback service. Each kind of content must start playing
 * when tapped: a SoundCloud track, a list of local songs, a device video and a YouTube item. Each
 * must update the shared Realm playback state and queue, and some must post a foreground
 * notification or record history. Tests drive the service by replaying notification action intents
 * and by advancing the main looper clock so songs end. From that they check next, previous, pause,
 * resume, stop, repeat and shuffle. Polling helpers read the state and queue between steps, and
 * tearDown empties every history, since the store survives the test.
 */
package com.android.apps.components.services;

import android.app.Activity;
import android.app.Notification;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.android.apps.R;
import com.android.apps.components.adapter.StreamContentAdapter;
import com.android.apps.components.content.music.MusicContent;
import com.android.apps.components.content.stream.StreamContent;
import com.android.apps.components.content.track.TrackContent;
import com.android.apps.components.content.video.VideoContent;
import com.android.apps.components.content.youtube.YoutubeContent;
import com.android.apps.host.HostApp;
import com.android.apps.realm.RealmUtils;
import com.android.apps.realm.model.RealmPlaybackQueue;
import com.android.apps.realm.model.RealmPlaybackState;
import com.android.apps.realm.model.RepeatMode;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class PlaybackTest {
    private ServiceController<BackgroundMusicStreamingServices> controller;
    private BackgroundMusicStreamingServices service;
    /**
     * Taken from the default Realm in setUp; the service changes it and waitFor polls it.
     */
    private RealmPlaybackState state;
    private RealmPlaybackQueue queue;

    @Before
    public void setUp() {
        // create() alone runs onCreate; commands reach the service later through taps and fire.
        controller = Robolectric.buildService(BackgroundMusicStreamingServices.class).create();
        service = controller.get();
        state = RealmUtils.INSTANCE.getRealmPlaybackState(Realm.getDefaultInstance());
        queue = RealmUtils.INSTANCE.getRealmPlaybackQueue(Realm.getDefaultInstance());
        // State is reset and shuffle switched off, because the store carries both over from
        // earlier tests.
        state.reset();
        if (state.isShuffle()) state.toggleShuffle();
    }

    @After
    public void tearDown() {
        // destroy runs onDestroy, so no service outlives the test.
        controller.destroy();
        // the store outlives the test: screens tested later start from empty histories
        for (StreamContent.StreamContentType type : StreamContent.StreamContentType.values()) {
            RealmUtils.INSTANCE.getHistoryPlaylist(Realm.getDefaultInstance(), type).clear();
        }
    }

    /**
     * Polls up to 500 times, 10 ms apart (about five seconds), idling the main looper each round
     * so posted callbacks run; the final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static MusicContent song(String title) throws Exception {
        // A real temp file gives each song a path that exists; createTempFile needs a prefix of at
        // least three characters, which One, Two and Three meet.
        File file = File.createTempFile(title, ".mp3");
        return new MusicContent(title, title, "Artist", "", file.getPath(), null);
    }

    /** The rows in a list as the app shows them; the row at index tapped. */
    private static void tapRow(List<StreamContent> rows, int index) {
        // Each call builds a fresh Activity and adapter, so rows are tapped exactly as the adapter
        // binds them.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        StreamContentAdapter adapter = new StreamContentAdapter();
        for (StreamContent row : rows) adapter.addContent(row);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(0, 0);
        // This layout pass makes the RecyclerView bind rows, so getChildAt(index) finds an
        // attached child.
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(index).performClick();
    }

    private void fire(int action) {
        // Actions come from the newest foreground notification; as the queue test uses them, 0 is
        // previous, 1 play/pause, 2 next and 3 stop.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The action's PendingIntent is unwrapped to its saved Intent and delivered straight to
        // onStartCommand with flags 0 and start id 2.
        service.onStartCommand(shadowOf(notification.actions[action].actionIntent).getSavedIntent(), 0, 2);
    }

    private List<View> floatingViews() {
        // The shadow window manager lists views added as windows, where the floating players go.
        ShadowWindowManagerImpl windowManager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(WindowManager.class));
        return windowManager.getViews();
    }

    @Test
    public void tappedSoundCloudTrackPlaysWithItsNotificationAndGoesToHistory() throws Exception {
        // onItemClick on a detached View starts playback without any list.
        new TrackContent("583920114", "Low Tide Glow", "Tidepool Echoes", "", StreamContent.StreamContentType.SOUNDCLOUD)
                .onItemClick(new View(RuntimeEnvironment.getApplication()));

        // Playback and the notification arrive asynchronously, so both are polled together.
        waitFor(() -> state.isPlaying() && shadowOf(service).getLastForegroundNotification() != null);
        assertEquals("Low Tide Glow", state.getTitle());
        assertEquals(0, queue.getIndex());
        // Four actions: previous, play/pause, next and stop.
        assertEquals(4, shadowOf(service).getLastForegroundNotification().actions.length);
        assertTrue(RealmUtils.INSTANCE.getHistoryPlaylist(Realm.getDefaultInstance(), StreamContent.StreamContentType.SOUNDCLOUD).contains("583920114"));
    }

    @Test
    public void tappedSongPlaysItsListAndNotificationActionsFollowTheQueue() throws Exception {
        // Tapping index 1 plays Two with all three songs queued.
        tapRow(List.of(song("One"), song("Two"), song("Three")), 1);
        waitFor(() -> state.isPlaying() && shadowOf(service).getLastForegroundNotification() != null);
        assertEquals("Two", state.getTitle());
        assertEquals(3, queue.getList().size());

        // Next moves from Two to Three, then previous returns to Two.
        fire(2);
        waitFor(() -> "Three".equals(state.getTitle()) && state.isPlaying());
        fire(0);
        waitFor(() -> "Two".equals(state.getTitle()) && state.isPlaying());
        // Pause and resume take effect at once, so they are asserted without waiting.
        fire(1);
        assertFalse(state.isPlaying());
        fire(1);
        assertTrue(state.isPlaying());
        // Stop also ends foreground mode.
        fire(3);
        assertFalse(state.isPlaying());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void finishedSongPlaysTheNextThenRepeatRules() throws Exception {
        tapRow(List.of(song("One"), song("Two"), song("Three")), 1);
        waitFor(() -> "Two".equals(state.getTitle()) && state.isPlaying());

        // the last but one goes on to the last
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        // idleFor moves the main looper clock three minutes at once, so the playing song reaches
        // its end.
        waitFor(() -> "Three".equals(state.getTitle()) && state.isPlaying());

        // repeat all: the last goes back to the first
        state.setRepeatMode(RepeatMode.ALL);
        // With repeat all, the end of the last song wraps to index 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        waitFor(() -> "One".equals(state.getTitle()) && state.isPlaying());

        // shuffle: another one than the one that ended
        state.toggleShuffle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        // One sits at index 0, so a shuffled pick must land elsewhere.
        waitFor(() -> !"One".equals(state.getTitle()) && state.isPlaying());
        assertNotEquals(0, queue.getIndex());

        // no repeat: the last ends the queue
        state.toggleShuffle();
        state.setRepeatMode(RepeatMode.NONE);
        // Tapping row 2 again rebuilds the queue, making Three the last entry with no repeat.
        tapRow(List.of(song("One"), song("Two"), song("Three")), 2);
        waitFor(() -> "Three".equals(state.getTitle()) && state.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        // The queue itself stops, and the title stays on Three instead of moving on.
        waitFor(() -> !queue.isPlaying());
        assertFalse(state.isPlaying());
        assertEquals("Three", state.getTitle());
    }

    @Test
    public void tappedDeviceVideoPlaysInTheFloatingPlayerView() throws Exception {
        File file = File.createTempFile("clip", ".mp4");
        tapRow(List.of(new VideoContent("v1", "Holiday Clip", "", file.getPath(), null)), 0);

        waitFor(() -> state.isPlaying());
        assertEquals("Holiday Clip", state.getTitle());
        // 180_000 ms is three minutes.
        assertEquals(180_000, state.getDuration());
        // The video plays in a PlayerView added as a floating window.
        assertTrue(floatingViews().stream().anyMatch(view -> view instanceof PlayerView));
        assertTrue(RealmUtils.INSTANCE.getHistoryPlaylist(Realm.getDefaultInstance(), StreamContent.StreamContentType.VIDEO).contains("v1"));
    }

    @Test
    public void tappedYoutubeRowOpensTheEmbedPlayerPage() throws Exception {
        new YoutubeContent("dQw1", "Cats Playing Piano", "Cat TV", "").onItemClick(new View(RuntimeEnvironment.getApplication()));

        // The YouTube page is added as a WebView window asynchronously, so it is polled for.
        waitFor(() -> floatingViews().stream().anyMatch(view -> view instanceof WebView));
        WebView page = (WebView) floatingViews().stream().filter(view -> view instanceof WebView).findFirst().get();
        // The embed URL carries the item id followed by autoplay=1.
        assertEquals("https://www.youtube.com/embed/dQw1?autoplay=1", shadowOf(page).getLastLoadedUrl());
        // The title goes to the shared playback state even though playback runs in a WebView.
        assertEquals("Cats Playing Piano", state.getTitle());
    }
}
