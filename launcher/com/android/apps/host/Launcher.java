package com.android.apps.host;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.WebView;
import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host (Robolectric plays the device): boots the manifest's Application and
 * MainActivity, performs the actions given in -Dactions (tap:Text, tap:#id, type:#id=text, back,
 * notify:N taps the playback notification's action N, 0 to 3), on the top window (a dialog while
 * one shows), prints its visible texts and what plays after each and saves the final screen to
 * target/screen.png. Started services run as the system runs them: created, then given each intent.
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
            createFile(context, context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values));
        }
        ContentValues video = new ContentValues();
        video.put(MediaStore.Video.Media.TITLE, "Holiday Clip");
        video.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        video.put(MediaStore.Video.Media.DISPLAY_NAME, "Holiday Clip.mp4");
        createFile(context, context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video));
    }

    /** The media file itself, where the media store says it is. */
    static void createFile(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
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

    /** The screen's top window: a dialog while one shows, else the activity's. */
    public static View top(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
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
        } else {
            throw new IllegalArgumentException("unknown action: " + action);
        }
    }

    /** A view by "#id" or by its visible text. */
    public static View find(View root, String target) {
        if (target.startsWith("#")) {
            int id = root.getResources().getIdentifier(target.substring(1), "id", root.getContext().getPackageName());
            return id == 0 ? null : firstShown(root, id);
        }
        for (TextView textView : texts(root)) {
            if (textView.getText().toString().equalsIgnoreCase(target)) return textView;
        }
        return null;
    }

    static View firstShown(View view, int id) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstShown(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<TextView> texts(View view) {
        List<TextView> result = new ArrayList<>();
        collect(view, result);
        return result;
    }

    private static void collect(View view, List<TextView> result) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) result.add((TextView) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), result);
        }
    }

    static void print(String step, Activity activity) {
        StringBuilder line = new StringBuilder("[" + step + "]");
        for (TextView textView : texts(top(activity))) {
            line.append(" | ").append(textView.getText());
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
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + file.getPath());
    }
}
