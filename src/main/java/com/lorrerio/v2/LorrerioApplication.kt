/*
 * Sets up both injection graphs in onCreate: first the Koin modules, then ServicesComponent, built
 * from an AppServicesComponent that receives this Application and a new SignedInUserAuthenticator.
 * The class is open, so a subclass can extend this setup.
 */
package com.lorrerio.v2

import android.app.Application
import com.lorrerio.userzone.access.service.SignedInUserAuthenticator
import com.lorrerio.v2.compose.flights.flightsNavigationModule
import com.lorrerio.v2.dagger.app.services.AppServicesComponent
import com.lorrerio.v2.dagger.app.services.ServicesComponent
import com.lorrerio.v2.di.infrastructureModule
import com.lorrerio.v2.flightsv3.data.bookingform.di.bookingFormModule
import com.lorrerio.v2.flightsv3.data.flightsearchform.di.flightSearchFormModule
import com.lorrerio.v2.flightsv3.data.flightsearchresults.di.flightsSearchResultsModule
import com.lorrerio.v2.flightsv3.data.middlestep.di.flightMiddleStepModule
import com.lorrerio.v2.flightsv3.domain.di.flightsV3DomainModule
import com.lorrerio.v2.flightsv3.presentation.di.flightsV3PresentationModule
import com.lorrerio.v2.infrastructure.android.androidInfrastructureModule
import com.lorrerio.v2.infrastructure.flights_v2.flightsV2Module
import com.lorrerio.v2.sherpamap.sherpaMapModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin

/** The app's start: Koin with the application context, assets/koin.properties and every module of the tree. */
open class LorrerioApplication : Application() {
    override fun onCreate() {
        // super.onCreate runs before any module is loaded.
        super.onCreate()
        startKoin {
            // Registers this Application as the Context that Koin definitions receive.
            androidContext(this@LorrerioApplication)
            // Loads the Koin properties from the assets file before the modules are added.
            androidFileProperties()
            // Each modules call adds to the same Koin context, grouped here by feature.
            modules(sherpaMapModule)
            modules(infrastructureModule)
            modules(androidInfrastructureModule)
            modules(bookingFormModule, flightSearchFormModule, flightsSearchResultsModule, flightMiddleStepModule)
            modules(flightsV3DomainModule, flightsV3PresentationModule)
            modules(flightsV2Module, flightsNavigationModule)
        }
        // ServicesComponent is initialised after startKoin, so Koin is already running when it
        // starts.
        ServicesComponent.init(AppServicesComponent(this, SignedInUserAuthenticator()))
    }
}
