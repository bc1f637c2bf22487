package com.obsadex.receiver;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.android.apps.host.HostApp;
import com.android.apps.host.Launcher;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mobvista.msdk.base.b.i;
import com.mobvista.msdk.base.b.p;
import com.mobvista.msdk.base.controller.a_2;
import com.mobvista.msdk.base.entity.k;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class PackageAddedHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs after every test and passes nulls to the same a_2.d().a call that
     * withTheSettingOffNothingIsSent makes with the app, an id and a key.
     */
    @After
    public void uninitialiseSdk() {
        a_2.d().a(null, null, null);
    }

    @Test
    public void anInstalledPackageIsReportedOnceWithFlag0() throws Exception {
        install("com.example.first");
        assertEquals(Collections.singletonList("key 2 flag 0 from com.app.mp3.music.player4"), reportsOf("com.example.first"));
    }

    @Test
    public void aPackageRecordedFiveMinutesEarlierIsReportedWithFlag1() throws Exception {
        k record = new k();
        record.a(3);
        record.a(System.currentTimeMillis() - 5 * 60 * 1000L);
        record.a("com.example.known");
        p.a(i.a(app)).a(record);

        install("com.example.known");
        assertEquals(Collections.singletonList("key 2 flag 1 from com.app.mp3.music.player4"), reportsOf("com.example.known"));
    }

    @Test
    public void aBroadcastWithoutPackageNameReportsNothing() throws Exception {
        // With an empty name there is nothing to filter on, so the test counts every report and
        // expects the count to stay the same.
        int before = reportsOf(null).size();
        install("");
        assertEquals(before, reportsOf(null).size());
    }

    @Test
    public void withTheSettingOffNothingIsSent() throws Exception {
        a_2.d().a(app, "90001", "key"); // the stand-in server's setting for this app turns install reports off
        install("com.example.before"); // the app's setting is not kept yet: the default's is used and the app's loaded
        install("com.example.after");
        assertEquals(Collections.emptyList(), reportsOf("com.example.after"));
    }

    /** The system's broadcast for an installed package, and the time for the app to handle it. */
    private void install(String packageName) throws InterruptedException {
        Launcher.broadcast(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", packageName, null)));
        // This is a fixed 40 rounds of 50 ms, so each install waits 2 seconds of real time with no
        // early exit. Idling the main looper each round runs whatever the handler's work posted
        // back to it.
        for (int n = 0; n < 40; n++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The reports the stand-in server got for a package (null: all of them). */
    private static List<String> reportsOf(String packageName) throws Exception {
        List<String> found = new ArrayList<>();
        try (InputStreamReader in = new InputStreamReader(new URL("https://report.obsadex.com/reports").openStream(), "UTF-8")) {
            for (JsonElement element : JsonParser.parseReader(in).getAsJsonArray()) {
                JsonObject report = element.getAsJsonObject();
                // Matches the packages field exactly; a null packageName keeps every report.
                if (packageName == null || report.get("packages").getAsString().equals(packageName)) {
                    // Builds lines such as "key 2 flag 0 from com.app.mp3.music.player4", the form
                    // the tests compare against.
                    found.add("key " + report.get("key").getAsString() + " flag " + report.get("flag").getAsString()
                            + " from " + report.get("app").getAsString());
                }
            }
        }
        return found;
    }
}
