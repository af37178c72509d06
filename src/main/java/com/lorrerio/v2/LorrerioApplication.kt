package com.lorrerio.v2

import android.app.Application
import com.lorrerio.autocomplete.autocompleteModule
import com.lorrerio.v2.di.infrastructureModule
import com.lorrerio.v2.services.crashlogger.crashLoggerModule
import com.lorrerio.v2.sherpamap.sherpaMapModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin

/** The app's start: Koin with the application context, assets/koin.properties and every module of the tree. */
class LorrerioApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@LorrerioApplication)
            androidFileProperties()
            modules(sherpaMapModule, crashLoggerModule, infrastructureModule, autocompleteModule)
        }
    }
}
