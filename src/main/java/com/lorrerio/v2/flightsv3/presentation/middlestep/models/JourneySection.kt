/*
 * Describes one journey section as its ordered segments plus precomputed display values. Both ends
 * use the JourneyFrom type, and stay may be null.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models

import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Segment
import kotlinx.collections.immutable.ImmutableList

data class JourneySection(
    val journeyFrom: JourneyFrom,
    val journeyTo: JourneyFrom,
    val stay: Stay?,
    val duration: String,
    val transferCount: Int,
    val segments: ImmutableList<Segment>,
)
