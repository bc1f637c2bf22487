/*
 * Wraps the window manager and vibrator used for views shown as floating windows, and caches the
 * screen size once in init. Call init first. Until then both services are null, so add, update,
 * remove and vibrate do nothing, and both sizes read 0. Window errors are caught: add and remove
 * print them, while update falls back to adding the view.
 */
package com.android.apps.components.services.floating

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

object FloatingViewManager {
    private var mWindowManager: WindowManager? = null
    private var mVibrator: Vibrator? = null
    /**
     * Pixel size of the default display, set only in init.
     */
    private var mScreenWidth: Int = 0
    private var mScreenHeight: Int = 0

    val screenWidth: Int
        get() = mScreenWidth


    val screenHeight: Int
        get() = mScreenHeight

    fun init(context: Context) {
        mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        mVibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        val metrics = DisplayMetrics()
        // getMetrics fills the passed metrics object in place, and the width and height are copied
        // out of it below.
        mWindowManager?.defaultDisplay?.getMetrics(metrics)
        mScreenWidth = metrics.widthPixels
        mScreenHeight = metrics.heightPixels
    }

    fun addView(view: View, layoutParams: WindowManager.LayoutParams) {
        try {
            mWindowManager?.addView(view, layoutParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Callers can use this as add-or-update, since a failed update adds the view instead.
     */
    fun updateView(view: View, layoutParams: WindowManager.LayoutParams) {
        try {
            mWindowManager?.updateViewLayout(view, layoutParams)
        } catch (e: Exception) {
            // The view may not be attached yet, so add it instead
            addView(view, layoutParams)
        }
    }

    fun removeView(view: View) {
        try {
            mWindowManager?.removeView(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Android O and later play a 300 ms one-shot effect at default amplitude, while older versions
     * vibrate for 500 ms.
     */
    fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVibrator?.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            mVibrator?.vibrate(500)
        }
    }
}
