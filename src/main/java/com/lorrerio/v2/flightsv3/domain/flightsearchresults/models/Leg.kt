/*
 * Immutable value for one leg; FlightFrom serves as the type of both its flightFrom and flightTo
 * ends.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models

data class Leg(
    val offerId: String,
    val flightFrom: FlightFrom,
    val flightTo: FlightFrom,
    val durationInMinutes: Int,
    val arrivalDayDifference: Int
)
