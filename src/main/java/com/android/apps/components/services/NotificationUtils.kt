/*
 * Keeps one process-wide notification manager and a single low-importance channel for background
 * music streaming. Call init first so the lateinit manager is set. buildNotification then returns
 * a builder bound to that channel id. If the id is still blank, it creates the channel first, and
 * on Android O and later that step also uses the manager.
 */
package com.android.apps.components.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.support.v4.app.NotificationCompat
import com.android.apps.R

object NotificationUtils {
    private lateinit var mNotificationManager: NotificationManager
    private var mNotificationChannelId = ""
    private var mNotificationChannelName = ""
    private var mNotificationChannelDescription = ""
    val notificationChannelId: String
        get() = mNotificationChannelId

    fun init(context: Context) {
        mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel(context)
    }

    private fun createNotificationChannel(context: Context) {
        val packageName = context.packageName
        // The id is derived from the package name: package com.android.apps gives
        // com.android.apps.Notification.BackgroundMusicStreaming.
        mNotificationChannelId = "$packageName.Notification.BackgroundMusicStreaming"
        mNotificationChannelName = "BackgroundMusicStreaming"
        // Channels exist only from Android O, so on older versions only the id string is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(mNotificationChannelId, mNotificationChannelName,
                    NotificationManager.IMPORTANCE_LOW)
            channel.description = mNotificationChannelDescription
            mNotificationManager.createNotificationChannel(channel)
        }
    }

    fun buildNotification(context: Context): NotificationCompat.Builder {
        // A blank id means the channel was never created, so it is created here before the builder
        // uses the id.
        if (mNotificationChannelId.isBlank()) {
            createNotificationChannel(context)
        }
        return NotificationCompat.Builder(context, mNotificationChannelId).setSmallIcon(R.drawable.ic_stat_name)
    }
}
