/*
 * Summary of one direction of a trip, holding its flights, airline codes and logo URLs, with a
 * date-only departure.
 */
package com.lorrerio.v2.flights.offers

import com.lorrerio.v2.flights_v2.searchform.capabilities.TripClass
import kotlinx.datetime.LocalDate

data class TripSegmentModel(
    val departureCode: String,
    val arrivalCode: String,
    val departureDate: LocalDate,
    val numberOfChanges: Int,
    val departuresFromExpectedAirport: Boolean,
    val arrivesToExpectedAirport: Boolean,
    val areNotesAvailable: Boolean,
    val tripClass: TripClass,
    val hasMultipleFlights: Boolean,
    val flights: List<FlightModel>,
    val numberOfVisibleFlights: Int = 3,
    val airlineCodes: List<String>,
    val airlineLogoUrl: List<String>
)
