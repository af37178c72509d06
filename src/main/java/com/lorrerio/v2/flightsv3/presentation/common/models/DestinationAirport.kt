/*
 * Holds an airport code with optional country and city details.
 */
package com.lorrerio.v2.flightsv3.presentation.common.models

data class DestinationAirport(
    val code: String,
    val countryName: String?,
    val cityCode: String?,
    val cityName: String?,
)
