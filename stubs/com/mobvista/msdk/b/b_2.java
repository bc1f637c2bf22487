/* Stand-in for the Mobvista SDK (not served): the settings manager, app settings kept by app id in the SDK's preferences. */
package com.mobvista.msdk.b;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }

    /** The setting loaded for an app, or null before one was loaded. */
    public static a_2 b(String appId) {
        String json = preferences(com.mobvista.msdk.base.controller.a_2.d().i()).getString(String.valueOf(appId), null);
        try {
            return json == null ? null : new a_2(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    /** The default setting, used until the app's own is loaded. */
    public static a_2 b() {
        return new a_2(new JSONObject());
    }

    static void a(Context context, String appId, JSONObject setting) {
        preferences(context).edit().putString(String.valueOf(appId), setting.toString()).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("mobvista_settings", Context.MODE_PRIVATE);
    }
}
