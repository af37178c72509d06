/*
 * Serializable record of one flight endpoint: airport, time, city, country and nearby-location
 * flag; every key is required when decoding.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FlightFrom(
    @SerialName("code")
    val airportCode: String,
    val time: String,
    val cityCode: String,
    val countryCode: String,
    val isNearbyLocation: Boolean
)
