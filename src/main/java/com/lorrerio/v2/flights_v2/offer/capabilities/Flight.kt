/*
 * Immutable record of one bookable flight, tying its timing, route flags and booking identifiers
 * to nested segments, attributes and facilities.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities

import kotlin.time.Duration
import kotlinx.datetime.LocalDateTime

/**
 * Duration, attributes and facilities are nullable, so callers must handle their absence; segments
 * is never null.
 */
data class Flight(
    val id: String,
    val departureCode: String,
    val arrivalCode: String,
    val departureTime: LocalDateTime,
    val arrivalTime: LocalDateTime,
    val flightDuration: Duration?,
    val numberOfChanges: Int,
    val airlineCodes: List<String>,
    val legLocator: String,
    val bookingToken: String,
    val departuresFromExpectedAirport: Boolean,
    val arrivesToExpectedAirport: Boolean,
    val isCharterWithoutDuration: Boolean,
    val attributes: List<Attribute>?,
    val facilities: List<Facility>?,
    val segments: List<Segment>
)
