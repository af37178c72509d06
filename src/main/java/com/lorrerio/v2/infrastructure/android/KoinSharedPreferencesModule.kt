/*
 * Binds SharedPreferences.SettingsFactory to the Android implementation; each lookup builds a new
 * factory with a Context that Koin resolves.
 */
package com.lorrerio.v2.infrastructure.android

import com.lorrerio.v2.infrastructure.sharedprefs.SharedPreferences
import org.koin.core.module.Module
import org.koin.dsl.module

val sharedPreferencesModule: Module = module {
    factory<SharedPreferences.SettingsFactory> { AndroidSharedPreferencesFactory(get()) }
}
