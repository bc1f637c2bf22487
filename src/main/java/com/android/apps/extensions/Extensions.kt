package com.android.apps.extensions

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import java.util.Locale

@TargetApi(Build.VERSION_CODES.N)
fun Context.updateResourcesLocale(locale: Locale): Context {
    val configuration = resources.configuration
    configuration.setLocale(locale)
    return createConfigurationContext(configuration)
}

@Suppress("DEPRECATION")
fun Context.updateResourcesLocaleLegacy(locale: Locale): Context {
    val configuration = resources.configuration
    configuration.locale = locale
    resources.updateConfiguration(configuration, resources.displayMetrics)
    return this
}
