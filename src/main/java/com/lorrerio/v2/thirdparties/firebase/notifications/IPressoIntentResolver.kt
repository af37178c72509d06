package com.lorrerio.v2.thirdparties.firebase.notifications

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Where a tap on a marketing notification leads: its link, or else the app. */
class IPressoIntentResolver(private val context: Context) {
    fun resolve(notification: IpressoNotification): Intent =
        (notification.link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
