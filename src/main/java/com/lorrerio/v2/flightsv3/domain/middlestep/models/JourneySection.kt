/*
 * Holds one section of a MiddleStep journey; both endpoints use the JourneyFrom type, and stay may
 * be null.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models

import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.Segment
import kotlin.time.Duration

data class JourneySection(
    val journeyFrom: JourneyFrom,
    val journeyTo: JourneyFrom,
    val stay: Stay?,
    val duration: Duration,
    val transferCount: Int,
    val segments: List<Segment>
)
