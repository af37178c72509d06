/*
 * Holds one decoded flight segment, which FlightProperties feeds into. Its origin and destination
 * both use the SegmentFrom type.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the JSON keys from, to and duration onto these properties. No property has a
 * default, so every key must be present in the JSON. Only transfer accepts null.
 */
@Serializable
data class Segment(
    @SerialName("from")
    val segmentFrom: SegmentFrom,
    @SerialName("to")
    val segmentTo: SegmentFrom,
    @SerialName("airline")
    val airline: Airline,
    @SerialName("duration")
    val durationMinutes: Int,
    val flightNumber: String,
    val flightProperties: FlightProperties,
    val flightAmenities: List<SegmentAmenity>,
    val transfer: Transfer?,
    val stopovers: List<Stopover>,
    val providerCode: Int
)
