/*
 * One end of a leg: airport, city, country and time, plus a nearby-location flag.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models

data class FlightFrom(
    val airportCode: String,
    val time: String,
    val cityCode: String,
    val countryCode: String,
    val isNearbyLocation: Boolean
)
