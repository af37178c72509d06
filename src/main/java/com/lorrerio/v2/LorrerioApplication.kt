package com.lorrerio.v2

import android.app.Application
import com.lorrerio.userzone.access.service.SignedInUserAuthenticator
import com.lorrerio.v2.dagger.app.services.AppServicesComponent
import com.lorrerio.v2.dagger.app.services.ServicesComponent
import com.lorrerio.v2.services.crashlogger.crashLoggerModule
import com.lorrerio.v2.sherpamap.sherpaMapModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** The app's start: Koin with the application context, assets/koin.properties and every module of the tree. */
class LorrerioApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@LorrerioApplication)
            androidFileProperties()
            modules(sherpaMapModule, crashLoggerModule)
        }
        ServicesComponent.init(AppServicesComponent(this, SignedInUserAuthenticator()))
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
