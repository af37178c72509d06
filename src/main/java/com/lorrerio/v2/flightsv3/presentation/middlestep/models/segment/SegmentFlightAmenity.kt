/*
 * Immutable presentation of one in-flight amenity, holding its domain type and variant plus two
 * icon URLs.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment

import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityType
import com.lorrerio.v2.flightsv3.domain.middlestep.models.segment.FlightAmenityVariant

/**
 * Both icon URLs are non-null strings, unlike the airline's nullable logo.
 */
data class SegmentFlightAmenity(
    val type: FlightAmenityType,
    val variant: FlightAmenityVariant,
    val iconUrl: String,
    val iconCheckUrl: String
)
