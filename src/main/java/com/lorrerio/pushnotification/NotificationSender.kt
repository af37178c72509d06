package com.lorrerio.pushnotification

/** The push service that issued a token. */
enum class NotificationSender {
    HMS,
}
