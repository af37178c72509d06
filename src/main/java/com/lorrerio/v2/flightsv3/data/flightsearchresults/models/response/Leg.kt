/*
 * Describes one decoded flight leg. The JSON keys from, to and duration fill the renamed
 * properties, and no property has a default.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Leg(
    val offerId: String,
    @SerialName("from")
    val flightFrom: FlightFrom,
    @SerialName("to")
    val flightTo: FlightTo,
    @SerialName("duration")
    val durationInMinutes: Int,
    val arrivalDayDifference: Int
)
