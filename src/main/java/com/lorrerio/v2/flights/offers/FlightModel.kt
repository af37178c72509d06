/*
 * Immutable description of one flight offer, holding its times, airlines, number of changes,
 * segments and booking identifiers. Dictionary, duration, attributes and facilities are nullable,
 * so readers must handle their absence; as a data class, equality compares every field.
 */
package com.lorrerio.v2.flights.offers

import com.lorrerio.v2.flights_v2.offer.capabilities.Attribute
import com.lorrerio.v2.flights_v2.offer.capabilities.Dictionary
import com.lorrerio.v2.flights_v2.offer.capabilities.Facility
import kotlinx.datetime.LocalDateTime

data class FlightModel(
    val id: String,
    val departureTime: LocalDateTime,
    val dictionary: Dictionary?,
    val arrivalTime: LocalDateTime,
    val flightDuration: String?,
    val airlineCodes: List<String>,
    val attributes: List<Attribute>?,
    val facilities: List<Facility>?,
    val numberOfChanges: Int,
    val legLocator: String,
    val bookingToken: String,
    val departuresFromExpectedAirport: Boolean,
    val arrivesToExpectedAirport: Boolean,
    val isCharterWithoutDuration: Boolean,
    val segments: List<SegmentModel>,
    val isNextDayArrival: Boolean
)
