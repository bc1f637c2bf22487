package com.android.apps.host;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.app.Notification;
import android.app.Service;
import android.database.Cursor;
import android.webkit.WebView;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.HorizontalScrollView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.apps.realm.RealmUtils;
import com.android.apps.realm.model.RealmPlaybackState;
import com.android.apps.views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host (Robolectric plays the device): boots the manifest's Application and
 * MainActivity, performs the actions given in -Dactions (tap:Text, tap:#id, type:#id=text, back, notify:N taps the
 * playback notification's action N, 0 to 3; @n picks the n-th match), on the top window (a dialog or sheet while
 * one shows), prints its visible texts and what plays after each and saves the final screen, with the windows over the
 * activity's, to target/screen.png. Started services run as the system runs them: created, then given each intent.
 * Run it through ./run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class Launcher {

    @Test
    public void run() throws Exception {
        fillDeviceMedia(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        settle(activity);
        print("start", activity);
        String actions = System.getProperty("actions", "").trim();
        for (String action : actions.isEmpty() ? new String[0] : actions.split("\\|")) {
            perform(activity, action);
            settle(activity);
            print(action, activity);
        }
        save(activity, new File(System.getProperty("screen", "target/screen.png")));
    }

    /** The device's own songs and videos (the device's part): a few rows in its media store. */
    public static void fillDeviceMedia(Context context) {
        String[][] songs = {{"Morning Rain", "Blue Skies", "Weather"}, {"Night Drive", "The Lights", "Roads"},
                {"Summer Dance", "DJ Sun", "Weather"}};
        for (String[] song : songs) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.TITLE, song[0]);
            values.put(MediaStore.Audio.Media.ARTIST, song[1]);
            values.put(MediaStore.Audio.Media.ALBUM, song[2]);
            values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
            values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, song[0] + ".mp3");
            values.put(MediaStore.Audio.Media.DURATION, 180000);
            createFile(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values));
        }
        ContentValues video = new ContentValues();
        video.put(MediaStore.Video.Media.TITLE, "Holiday Clip");
        video.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        video.put(MediaStore.Video.Media.DISPLAY_NAME, "Holiday Clip.mp4");
        createFile(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video));
    }

    /** The media file itself, where the media store says it is. */
    static void createFile(Context context, Uri table, Uri row) {
        try (Cursor cursor = context.getContentResolver().query(table, new String[]{MediaStore.MediaColumns.DATA},
                MediaStore.MediaColumns._ID + " = ?", new String[]{row.getLastPathSegment()}, null)) {
            cursor.moveToFirst();
            File file = new File(cursor.getString(0));
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    static Context servicesContext;

    /** Runs the services started so far: each is created once and given its intents in turn (a new app ends the old app's). */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() throws ClassNotFoundException {
        if (servicesContext != RuntimeEnvironment.getApplication()) {
            services.values().forEach(ServiceController::destroy);
            services.clear();
            servicesContext = RuntimeEnvironment.getApplication();
        }
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create());
            }
            services.get(name).withIntent(intent).startCommand(0, 1);
        }
    }

    /** The service's foreground notification (the playback one). */
    public static Notification notification() {
        for (ServiceController<? extends Service> service : services.values()) {
            Notification notification = shadowOf(service.get()).getLastForegroundNotification();
            if (notification != null) return notification;
        }
        return null;
    }

    /** Lets background work finish and the main thread handle what it posted, drawing frames as a device does. */
    public static void settle(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getResources().getDisplayMetrics().widthPixels,
                root.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            runStartedServices();
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(new Canvas(frame));
        }
    }

    /** The screen's top window: the last one added that shows and takes input (a dialog or a sheet, not an overlay), else the activity's. */
    public static View top(Activity activity) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if ((((WindowManager.LayoutParams) windows.get(i).getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) return windows.get(i);
        }
        return activity.getWindow().getDecorView();
    }

    /** The windows on the screen, bottom first. */
    static List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View view = WindowManagerGlobal.getInstance().getRootView(name);
            if (view.isShown()) windows.add(view);
        }
        return windows;
    }

    public static void perform(Activity activity, String action) throws Exception {
        View root = top(activity);
        if (action.equals("back")) {
            activity.onBackPressed();
        } else if (action.startsWith("notify:")) {
            notification().actions[Integer.parseInt(action.substring(7))].actionIntent.send();
        } else if (action.startsWith("tap:")) {
            View view = find(root, action.substring(4));
            while (view != null && !view.isClickable()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view == null) throw new IllegalArgumentException("nothing to tap: " + action);
            view.performClick();
        } else if (action.startsWith("type:")) {
            String[] parts = action.substring(5).split("=", 2);
            EditText editText = (EditText) find(root, parts[0]);
            if (editText == null) throw new IllegalArgumentException("no field: " + action);
            editText.requestFocus();
            editText.setText(parts[1]);
            editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else if (action.startsWith("installed:")) {
            broadcast(activity, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", action.substring(10), null)));
        } else {
            throw new IllegalArgumentException("unknown action: " + action);
        }
    }

    /**
     * Delivers a broadcast as the system does to the manifest's receivers whose filters match it (Robolectric's own
     * delivery drops the filters' data schemes): a new receiver each, on the main thread.
     */
    public static void broadcast(Context context, Intent intent) {
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            try {
                BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance();
                receiver.onReceive(context.getApplicationContext(), intent);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A view by "#id" or by its visible text, "@n" picking the n-th match; a tab title scrolled out of its strip
     * counts, and is scrolled into view as a user does.
     */
    public static View find(View root, String target) {
        String[] parts = target.split("@(?=\\d+$)");
        int n = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
        int id = parts[0].startsWith("#") ? root.getResources().getIdentifier(parts[0].substring(1), "id", root.getContext().getPackageName()) : 0;
        List<View> matches = new ArrayList<>();
        collect(root, true, false, view -> id != 0 ? view.getId() == id
                : view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(parts[0]), matches);
        if (matches.size() < n) return null;
        View view = matches.get(n - 1);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()));
        return view;
    }

    static List<View> texts(View view) {
        List<View> result = new ArrayList<>();
        collect(view, false, false, v -> v instanceof TextView && ((TextView) v).getText().length() > 0, result);
        return result;
    }

    /** The views on screen that pass the test, in the tree's order; with strips, also those scrolled out of a shown tab strip. */
    private static void collect(View view, boolean strips, boolean inStrip, Predicate<View> test, List<View> result) {
        boolean onScreen = view.getGlobalVisibleRect(new Rect());
        if (!view.isShown() || !onScreen && !inStrip) return;
        if (test.test(view)) result.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), strips, inStrip || strips && view instanceof HorizontalScrollView && onScreen, test, result);
            }
        }
    }

    static void print(String step, Activity activity) {
        StringBuilder line = new StringBuilder("[" + step + "]");
        for (View textView : texts(top(activity))) {
            line.append(" | ").append(((TextView) textView).getText());
        }
        System.out.println(line);
        RealmPlaybackState state = RealmUtils.INSTANCE.getRealmPlaybackState(io.realm.Realm.getDefaultInstance());
        if (!state.getTitle().isEmpty()) {
            System.out.println("  playing: " + state.getTitle() + " (" + (state.isLoading() ? "loading" : state.isPlaying() ? "playing" : "paused") + ")");
        }
        for (View view : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(activity.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (((android.view.WindowManager.LayoutParams) view.getLayoutParams()).type != android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) continue;
            System.out.println("  floating: " + view.getClass().getSimpleName()
                    + (view instanceof WebView ? " " + shadowOf((WebView) view).getLastLoadedUrl() : ""));
        }
    }

    static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // The windows over the activity's (dialogs, sheets, pop-ups), each where its gravity puts it, dimming what is behind as it asks.
        for (View window : windows()) {
            if (window == root || !(window.getLayoutParams() instanceof WindowManager.LayoutParams)) continue;
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            Rect frame = new Rect();
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, metrics.widthPixels, metrics.heightPixels), params.x, params.y, frame);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + file.getPath());
    }
}
