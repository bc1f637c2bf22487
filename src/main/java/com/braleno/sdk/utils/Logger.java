/*
 * Static helpers passing a tag and message straight to Android's Log at debug, info or error
 * level.
 */
package com.braleno.sdk.utils;

import android.util.Log;

/** The library's log. */
public class Logger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
