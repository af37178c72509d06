/*
 * Posts a marketing push: the resolved tap target becomes a PendingIntent, NotificationFactory
 * builds the notification, and it is posted under an id taken from the push. If the build fails,
 * the call ends silently; a SecurityException from posting is logged.
 */
package com.lorrerio.v2.thirdparties.firebase.notifications

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.lorrerio.v2.services.crashlogger.CrashLogger
import com.lorrerio.v2.services.pushnotification.NotificationFactory
import com.lorrerio.v2.utils.AppVersionProvider

/** Posts a marketing push as a notification that opens what the push links to. */
class IpressoNotificationHandler(
    private val context: Context,
    private val crashLogger: CrashLogger,
    private val applicationVersionProvider: AppVersionProvider,
    private val notificationFactory: NotificationFactory,
    private val intentResolver: IPressoIntentResolver,
) {
    fun handle(notification: IpressoNotification) {
        // This is a data-class hash, so pushes with equal title, text and link share one id and
        // one request code, and the later push replaces the earlier one.
        val id = notification.hashCode()
        val contentIntent = PendingIntent.getActivity(
            context, id, intentResolver.resolve(notification), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val built = notificationFactory.create(context, notification.title, notification.text, contentIntent) ?: return
        try {
            NotificationManagerCompat.from(context).notify(id, built)
        } catch (e: SecurityException) {
            crashLogger.logException(e)
        }
    }
}
