/*
 * Opens a named settings store backed by Android shared preferences and hands it out as
 * ObservableSettings.
 */
package com.lorrerio.v2.infrastructure.android

import android.content.Context
import com.lorrerio.v2.infrastructure.sharedprefs.SharedPreferences
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.SharedPreferencesSettings

class AndroidSharedPreferencesFactory(private val context: Context) : SharedPreferences.SettingsFactory {

    override fun invoke(name: String): ObservableSettings =
        (SharedPreferencesSettings.Factory(context).create(name) as? ObservableSettings)
            ?: error("Somehow SharedPreferencesSettings is not instance of ObservableSettings.")
}
