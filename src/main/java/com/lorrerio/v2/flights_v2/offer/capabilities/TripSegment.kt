/*
 * Holds one leg of a flight offer as an immutable value: endpoints, airport flags, date, changes,
 * class, flights and airlines.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities

import com.lorrerio.v2.flights_v2.searchform.capabilities.TripClass
import kotlinx.datetime.LocalDate

/**
 * As a data class, two segments are equal only when every field, the flight and airline lists
 * included, matches.
 */
data class TripSegment(
    val departureCode: String,
    val arrivalCode: String,
    val departuresFromNearbyAirport: Boolean,
    val arrivesOnNearbyAirport: Boolean,
    val departuresFromExpectedAirport: Boolean,
    val returnsToExpectedAirport: Boolean,
    val departureDate: LocalDate,
    val numberOfChanges: Int,
    val tripClass: TripClass,
    val flights: List<Flight>,
    val airlineCodes: List<String>,
    val airlineLogoUrls: List<String>
)
