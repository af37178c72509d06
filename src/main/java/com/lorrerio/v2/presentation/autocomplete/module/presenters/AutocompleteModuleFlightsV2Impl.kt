package com.lorrerio.v2.presentation.autocomplete.module.presenters

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.capabilities.Destination
import com.lorrerio.v2.flights_v2.capabilities.DestinationCode
import com.lorrerio.v2.flights_v2.searchform.FlightSearchFormApi
import com.lorrerio.v2.flights_v2.searchform.capabilities.DestinationChange

/**
 * The flights autocomplete: writes the picked place into the flights_v2 search form as the
 * departure or arrival of a one-way, round or (first leg of a) multi-city trip.
 */
class AutocompleteModuleFlightsV2Impl(
    private val direction: Direction,
    private val tripType: TripType,
    private val formApi: FlightSearchFormApi,
) {
    enum class Direction { Departure, Arrival }

    enum class TripType { OneWay, RoundTrip, MultiCity }

    suspend fun select(code: String, name: String): Result<Unit> {
        val destination = Destination(DestinationCode(code), name)
        val change = when (direction) {
            Direction.Departure -> DestinationChange.Departure(destination)
            Direction.Arrival -> DestinationChange.Arrival(destination)
        }
        return when (tripType) {
            TripType.OneWay -> formApi.changeDestination(change)
            TripType.RoundTrip -> formApi.changeOrigin(change)
            TripType.MultiCity -> formApi.changeTripDestination(0, change)
        }
    }
}
