/*
 * Immutable value holding one leg's offer id, endpoints, duration text and day difference.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models

data class Leg(
    val offerId: String,
    val flightFrom: FlightFrom,
    val flightTo: FlightFrom,
    val duration: String,
    val arrivalDayDifference: Int
)
