package com.lorrerio.v2.thirdparties.firebase.notifications

import com.huawei.hms.push.RemoteMessage

/** A marketing push from iPresso: what the notification shows and where a tap leads. */
data class IpressoNotification(val title: String, val text: String, val link: String?) {
    companion object {
        /** Throws when the message lacks its title or text. */
        fun fromRemoteMessage(message: RemoteMessage): IpressoNotification {
            val data = message.dataOfMap
            return IpressoNotification(
                title = requireNotNull(data[TITLE]) { "push message without $TITLE" },
                text = requireNotNull(data[TEXT]) { "push message without $TEXT" },
                link = data[LINK],
            )
        }

        const val TITLE = "title"
        const val TEXT = "body"
        const val LINK = "link"
    }
}
