/*
 * Saves a push token; PreferencesPushTokenRepository keeps it in shared preferences.
 */
package com.lorrerio.v2.services.pushnotification

import com.lorrerio.pushnotification.PushToken

interface PushTokenRepository {
    fun save(pushToken: PushToken)
}
