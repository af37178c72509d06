/*
 * Bundles a flight search: optional departure and arrival airports and dates, plus trip type,
 * cabin class and passengers.
 */
package com.lorrerio.v2.flightsv3.presentation.common.models

import kotlinx.datetime.LocalDate

data class FlightSearchCriteria(
    val departureAirport: DestinationAirport?,
    val departureDate: LocalDate?,
    val arrivalAirport: DestinationAirport?,
    val arrivalDate: LocalDate?,
    val flightType: FlightType,
    val flightClass: FlightClass,
    val passengers: Passengers
)
