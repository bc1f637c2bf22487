/* Stand-in for the Mobvista SDK (not served): loads an app's setting from the settings server (the local stand-in server) and keeps it. */
package com.mobvista.msdk.b;

import android.content.Context;

import com.mobvista.msdk.MobVistaConstans;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public final class c_2 {
    static final String SETTING_URL = "https://setting.rayjump.com/setting?app_id=";

    /** Loads in the background; the setting is kept once the server answered. */
    public void a(final Context context, final String appId, String appKey) {
        new Thread(() -> {
            try (InputStream in = new URL(SETTING_URL + appId).openStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                b_2.a(context, appId, new JSONObject(body.toString("UTF-8")));
            } catch (Exception e) {
                if (MobVistaConstans.DEBUG) e.printStackTrace();
            }
        }).start();
    }
}
