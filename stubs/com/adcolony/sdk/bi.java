// Stand-in for the AdColony SDK (not served here), under the internal names the adapter calls: JSON puts.
package com.adcolony.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class bi {
    public static boolean a(JSONObject json, String key, String value) {
        return put(json, key, value);
    }

    public static boolean a(JSONObject json, String key, boolean value) {
        return put(json, key, value);
    }

    public static boolean b(JSONObject json, String key, int value) {
        return put(json, key, value);
    }

    private static boolean put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
