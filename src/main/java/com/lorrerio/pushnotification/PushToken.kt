/*
 * A push token paired with the service that issued it.
 */
package com.lorrerio.pushnotification

data class PushToken(val token: String, val sender: NotificationSender)
