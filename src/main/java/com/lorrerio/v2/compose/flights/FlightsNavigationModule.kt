/*
 * Registers the flight screens' view models in Koin; each get() argument is resolved from the Koin
 * graph when the view model is created.
 */
package com.lorrerio.v2.compose.flights

import com.lorrerio.v2.flights.offerlist.OfferListViewModel
import com.lorrerio.v2.flights.offers.filters.FlightsOffersFiltersViewModel
import com.lorrerio.v2.flights.offers.flightdetails.FlightDetailsViewModel
import com.lorrerio.v2.flights.searchform.FlightsSearchFormViewModel
import com.lorrerio.v2.flights.searchform.mini.MiniSearchFormViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The view models of the older flight search graph ([FlightsNavigation]). */
val flightsNavigationModule = module {
    viewModel { FlightsSearchFormViewModel(get(), get()) }
    viewModel { MiniSearchFormViewModel(get(), get()) }
    viewModel { OfferListViewModel(get(), get(), get(), get()) }
    // getOrNull takes a passed parameter of the expected type, or null when none is passed, so the
    // details view model can be created without parameters.
    viewModel { params -> FlightDetailsViewModel(params.getOrNull(), get(), get()) }
    viewModel { FlightsOffersFiltersViewModel(get(), get()) }
}
