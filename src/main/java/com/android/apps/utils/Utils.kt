package com.android.apps.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import com.android.apps.R
import android.net.ConnectivityManager
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.net.URL
import java.util.Locale
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

fun isNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}

/**
 * Makes HTTPS connections use TLS 1.2, which older devices do not enable by default.
 */
fun initializeSSLContext(context: Context) {
    val sslContext = SSLContext.getInstance("TLSv1.2")
    sslContext.init(null, null, null)
    HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.socketFactory)
}

fun Context.readStringFromAssets(fileName: String): String =
        assets.open(fileName).bufferedReader().use { it.readText() }

fun getLocaleByLangCode(lang: String): Locale {
    val parts = lang.split("_", "-")
    return if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(lang)
}

/** A colour of the app's palette, taken in turn by list position. */
fun getColorByPosition(context: Context, position: Int): Int {
    val colors = context.resources.getIntArray(R.array.position_colors)
    return colors[position % colors.size]
}

/** The colour moved towards white by factor (0 = unchanged, 1 = white). */
fun lighter(color: Int, factor: Float): Int {
    fun channel(value: Int) = (value + (255 - value) * factor).toInt().coerceIn(0, 255)
    return Color.argb(Color.alpha(color), channel(Color.red(color)), channel(Color.green(color)), channel(Color.blue(color)))
}

/** The image at that address, fetched and decoded in the background. */
fun fetchBitmapFromURL(url: String): Flowable<Bitmap> =
        Flowable.fromCallable {
            URL(url).openStream().use { BitmapFactory.decodeStream(it) } ?: throw IllegalStateException("No image at $url")
        }.subscribeOn(Schedulers.io())

fun isHuawei(): Boolean = Build.MANUFACTURER.equals("huawei", ignoreCase = true)
