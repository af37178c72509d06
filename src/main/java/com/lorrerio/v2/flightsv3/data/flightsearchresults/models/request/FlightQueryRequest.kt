/*
 * Serializable body for a flight search query.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * flightClass is written under the key serviceClass, and filters map each name to a list of values
 * or are null.
 */
@Serializable
data class FlightQueryRequest(
    val partnerCode: String,
    val legs: List<Leg>,
    val passengers: Passengers,
    @SerialName("serviceClass") val flightClass: String,
    val filters: Map<String, List<String>>?,
)
