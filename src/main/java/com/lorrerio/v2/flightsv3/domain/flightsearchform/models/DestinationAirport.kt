/*
 * Holds an airport code with an optional country name, city code and city name.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchform.models

data class DestinationAirport(
    val code: String,
    val countryName: String?,
    val cityCode: String?,
    val cityName: String?
)
