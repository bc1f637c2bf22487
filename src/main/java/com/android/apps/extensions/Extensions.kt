package com.android.apps.extensions

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.android.apps.components.content.stream.StreamContent
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONArray
import zaltefen.util.ResourceUtils
import java.util.Locale
import java.util.Random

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

/** dp to px on this device. */
fun Int.getPx(): Float = this * Resources.getSystem().displayMetrics.density

/** Opens the store page of an app. */
fun Context.showStoreView(packageId: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageId"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageId"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The id of the app's resource of that name and type, or null when there is none. */
fun String.getResourceIdentifier(context: Context, defType: String): Int? =
        ResourceUtils.getResourceIdentifier(context, this, defType).takeIf { it != 0 }

fun FirebaseAnalytics.logCreatePlaylistEvent(name: String, type: StreamContent.StreamContentType) {
    logEvent("create_playlist", Bundle().apply {
        putString("name", name)
        putString("content_type", type.name)
    })
}

/** Every element in turn, whatever its type (strings, objects, ...). */
inline fun JSONArray.forEach(action: (Any) -> Unit) {
    for (index in 0 until length()) action(get(index))
}

/** A number from start to end (both included) that is none of [exclude]; start when none is left. */
fun Random.randomWithExclusion(exclude: IntArray, start: Int, end: Int): Int {
    val choices = end - start + 1 - exclude.count { it in start..end }
    if (choices <= 0) return start
    var random = start + nextInt(choices)
    for (excluded in exclude.sorted()) {
        if (excluded in start..end && random >= excluded) random++
    }
    return random
}
