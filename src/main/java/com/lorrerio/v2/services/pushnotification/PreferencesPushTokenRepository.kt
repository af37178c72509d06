package com.lorrerio.v2.services.pushnotification

import android.content.Context
import com.lorrerio.pushnotification.PushToken

/** Keeps the latest push token and its sender in the app's shared preferences. */
class PreferencesPushTokenRepository(context: Context) : PushTokenRepository {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override fun save(pushToken: PushToken) {
        preferences.edit().putString(TOKEN, pushToken.token).putString(SENDER, pushToken.sender.name).apply()
    }

    companion object {
        const val PREFERENCES = "push_token"
        const val TOKEN = "token"
        const val SENDER = "sender"
    }
}
