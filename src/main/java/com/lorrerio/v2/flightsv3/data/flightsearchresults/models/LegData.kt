/*
 * A single leg with departure and arrival endpoints, duration in minutes, and arrival day offset.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models

data class LegData(
    val offerId: String,
    val flightFrom: FlightFrom,
    val flightTo: FlightFrom,
    val durationInMinutes: Int,
    val arrivalDayDifference: Int
)
