/*
 * Serializable record of one flight endpoint, shaped like FlightFrom; every field lacks a default,
 * so each key must be present.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FlightTo(
    @SerialName("code")
    val airportCode: String,
    val time: String,
    val cityCode: String,
    val countryCode: String,
    val isNearbyLocation: Boolean
)
