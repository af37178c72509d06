/*
 * Immutable value for one end of a leg: airport, city and country codes, local date-time, and a
 * nearby-location flag.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models

import kotlinx.datetime.LocalDateTime

data class FlightFrom(
    val airportCode: String,
    val time: LocalDateTime,
    val cityCode: String,
    val countryCode: String,
    val isNearbyLocation: Boolean
)
