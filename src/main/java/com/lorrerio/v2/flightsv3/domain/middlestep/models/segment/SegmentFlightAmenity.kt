/*
 * Pairs an amenity type and variant with one icon host and two icon paths.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment

data class SegmentFlightAmenity(
    val type: FlightAmenityType,
    val variant: FlightAmenityVariant,
    val iconUrlHost: String,
    val iconUrlPath: String,
    val iconCheckUrlPath: String
)
