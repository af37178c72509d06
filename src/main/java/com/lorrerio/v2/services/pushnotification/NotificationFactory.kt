/*
 * Registers the notification channel, then builds a notification on it and returns it for the
 * caller to post. An exception from either step goes to the crash logger and the call returns
 * null, so callers must handle a null result.
 */
package com.lorrerio.v2.services.pushnotification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lorrerio.v2.services.crashlogger.CrashLogger

/** Builds the notifications the app posts for push messages; a failure is logged and gives null. */
class NotificationFactory(private val crashLogger: CrashLogger) {

    fun create(context: Context, title: String, text: String, contentIntent: PendingIntent): Notification? = try {
        // This runs on every call, and CHANNEL_ID serves as both the channel id and its visible
        // name.
        NotificationManagerCompat.from(context)
            .createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT))
        // applicationInfo.icon is 0 when the app declares no icon, so a platform icon is used
        // instead.
        NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_chat)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
    } catch (e: Exception) {
        crashLogger.logException(e)
        null
    }

    private companion object {
        const val CHANNEL_ID = "marketing"
    }
}
