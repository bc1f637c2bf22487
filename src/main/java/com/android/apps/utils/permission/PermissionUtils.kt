package com.android.apps.utils.permission

import android.content.Context
import android.os.Build
import android.provider.Settings

object PermissionUtils {
    /** Whether the app may show its floating player over other apps (always before API 23). */
    fun canDrawOverApps(context: Context): Boolean =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
}
