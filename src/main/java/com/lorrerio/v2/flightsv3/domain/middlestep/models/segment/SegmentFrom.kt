/*
 * Gives a segment endpoint's airport, city and country, a LocalDateTime with no time zone, and a
 * nearby-location flag.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment

import com.lorrerio.v2.flightsv3.domain.middlestep.models.CodeName
import kotlinx.datetime.LocalDateTime

data class SegmentFrom(
    val airport: CodeName,
    val city: CodeName,
    val country: CodeName,
    val dateTime: LocalDateTime,
    val isNearbyLocation: Boolean
)
