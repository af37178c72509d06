/*
 * Segment endpoint: airport, city and country as CodeName values, a local time and a
 * nearby-location flag.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response.segment

import com.lorrerio.v2.flightsv3.data.middlestep.models.CodeName
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * time is read and written as ISO 8601 text with no zone or offset.
 */
@Serializable
data class SegmentFrom(
    val airport: CodeName,
    val city: CodeName,
    val country: CodeName,
    @Serializable(LocalDateTimeIso8601Serializer::class) val time: LocalDateTime,
    val isNearbyLocation: Boolean
)
