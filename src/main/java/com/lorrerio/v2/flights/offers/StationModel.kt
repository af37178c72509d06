/*
 * Identifies a station by its required code and type, while its name and its city and country
 * details are all optional.
 */
package com.lorrerio.v2.flights.offers

import com.lorrerio.v2.flights_v2.offer.capabilities.StationType

data class StationModel(
    val code: String,
    val name: String?,
    val stationType: StationType,
    val cityCode: String?,
    val cityName: String?,
    val countryName: String?,
    val countryCode: String?,
    val isAirport: Boolean
)
