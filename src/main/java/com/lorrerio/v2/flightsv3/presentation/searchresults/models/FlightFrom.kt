/*
 * Display data for a leg's departure point, with date and time already formatted as strings.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models

data class FlightFrom(
    val airportCode: String,
    val date: String,
    val time: String,
    val cityCode: String,
    val countryCode: String,
    val isNearbyLocation: Boolean
)
