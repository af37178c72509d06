/*
 * Decodes one journey from a response: both endpoints, an optional stay, duration, transfer count
 * and its segments.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response

import com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment.Segment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys from, to and duration are renamed to journeyFrom, journeyTo and durationMinutes; a
 * missing stay must arrive as null.
 */
@Serializable
data class Journey(
    @SerialName("from")
    val journeyFrom: JourneyFromResponse,
    @SerialName("to")
    val journeyTo: JourneyFromResponse,
    val stay: Stay?,
    @SerialName("duration")
    val durationMinutes: Int,
    val transferCount: Int,
    val segments: List<Segment>
)
