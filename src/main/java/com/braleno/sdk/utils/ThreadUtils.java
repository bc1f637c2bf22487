package com.braleno.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    /** Runs the task on the main thread after the delay. */
    public static void postDelayed(Runnable task, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
    }
}
