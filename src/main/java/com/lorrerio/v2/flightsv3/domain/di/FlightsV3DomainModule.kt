/*
 * Registers the domain use cases in a Koin module, every one as a factory, so each injection
 * builds a new instance. Arguments are resolved with get(), and the shared dispatcher is fetched
 * by dispatcherQualifier() wherever a use case takes one.
 */
package com.lorrerio.v2.flightsv3.domain.di

import com.lorrerio.v2.di.dispatcherQualifier
import com.lorrerio.v2.flightsv3.domain.bookingform.usecases.GetBookingFormURLUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.Passengers
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.GetFlightSearchCriteriaUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.SetFlightSearchCriteriaUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.validation.ValidateFlightSearchCriteriaUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.validation.ValidatePassengersUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.usecases.GetFiltersNotificationsUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.usecases.GetFlightsPageUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.usecases.SetFiltersNotificationsUseCase
import com.lorrerio.v2.flightsv3.domain.middlestep.usecases.FetchMiddleStepUseCase
import com.lorrerio.v2.flightsv3.domain.middlestep.usecases.IsFareFamiliesEnabledUseCase
import org.koin.dsl.module

/**
 * The flight search use cases over the repositories of the data modules; background work runs on
 * the dispatcher under [dispatcherQualifier].
 */
val flightsV3DomainModule = module {
    factory { GetBookingFormURLUseCase(get(), get(dispatcherQualifier())) }
    factory { GetFlightSearchCriteriaUseCase(get()) }
    // Argument order differs from its siblings here: the dispatcher comes first and the repository
    // second.
    factory { SetFlightSearchCriteriaUseCase(get(dispatcherQualifier()), get()) }
    // Built with no arguments, so it needs nothing from the graph.
    factory { ValidateFlightSearchCriteriaUseCase() }
    // Passenger limits are not injected; the default Constraints are created anew each time this
    // factory runs.
    factory { ValidatePassengersUseCase(Passengers.Validated.Constraints().createDefault(), get(dispatcherQualifier())) }
    factory { GetFiltersNotificationsUseCase(get(), get(dispatcherQualifier())) }
    factory { SetFiltersNotificationsUseCase(get(), get(dispatcherQualifier())) }
    // Takes only one unqualified dependency and no dispatcher.
    factory { GetFlightsPageUseCase(get()) }
    factory { FetchMiddleStepUseCase(get(), get(dispatcherQualifier())) }
    factory { IsFareFamiliesEnabledUseCase(get(), get(dispatcherQualifier())) }
}
