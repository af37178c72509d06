/*
 * Opens an observable settings store by name. The flights module asks for
 * "flights_v2_search_form".
 */
package com.lorrerio.v2.infrastructure.sharedprefs

import com.russhwolf.settings.ObservableSettings

/** The app's named preference files. */
interface SharedPreferences {
    fun interface SettingsFactory {
        operator fun invoke(name: String): ObservableSettings
    }
}
