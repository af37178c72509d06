package com.lorrerio.v2.infrastructure.android

import android.content.Context
import com.lorrerio.v2.infrastructure.sharedprefs.SharedPreferences
import com.russhwolf.settings.AndroidSettings
import com.russhwolf.settings.ObservableSettings

class AndroidSharedPreferencesFactory(private val context: Context) : SharedPreferences.SettingsFactory {

    /**
     * The cast is checked: if create returns a non-observable Settings, this throws
     * IllegalStateException instead.
     */
    override fun invoke(name: String): ObservableSettings =
        (AndroidSettings.Factory(context).create(name) as? ObservableSettings)
            ?: error("Somehow AndroidSettings is not instance of ObservableSettings.")
}
