/*
 * Immutable presentation model of one flight leg, combining its endpoints, airline, flight
 * details, amenities, an optional transfer and stopovers.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment

import kotlinx.collections.immutable.ImmutableList

/**
 * Departure and arrival share the SegmentFrom type; only transfer is nullable.
 */
data class Segment(
    val segmentFrom: SegmentFrom,
    val segmentTo: SegmentFrom,
    val airline: Airline,
    val duration: String,
    val flightNumber: String,
    val flightProperties: FlightProperties,
    val flightAmenities: ImmutableList<SegmentFlightAmenity>,
    val transfer: Transfer?,
    val stopovers: ImmutableList<Stopover>
)
