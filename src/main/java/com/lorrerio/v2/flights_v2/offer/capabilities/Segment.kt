/*
 * One flight leg between two stations, with its times, carrier, service and booking classes, and
 * optional stopovers, attributes, facilities and transfer details.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities

import com.lorrerio.v2.flights_v2.searchform.capabilities.TripClass
import kotlinx.datetime.LocalDateTime
import kotlin.time.Duration

/**
 * The internal constructor limits creation to this module. As a data class, it compares and copies
 * all seventeen properties.
 */
data class Segment internal constructor(
    val departureStation: Station,
    val departureDate: LocalDateTime,
    val arrivalStation: Station,
    val arrivalDate: LocalDateTime,
    val airlineCode: String,
    val airlineLogoUrl: String,
    val serviceClass: TripClass,
    val bookingClass: String,
    val flightTime: Duration?,
    val flightNumber: String,
    val providerCode: Int,
    val stopovers: List<Stopover>?,
    val attributes: List<Attribute>?,
    val facilities: List<Facility>?,
    val airplaneType: String,
    val isCharterWithoutDuration: Boolean,
    val transfer: Transfer?,
) { }
