/*
 * Models one flight leg: segmentFrom and segmentTo share the SegmentFrom type, transfer may be
 * null, and stopovers or amenities may be empty lists.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment

import kotlin.time.Duration

data class Segment(
    val segmentFrom: SegmentFrom,
    val segmentTo: SegmentFrom,
    val airline: Airline,
    val duration: Duration,
    val flightNumber: String,
    val flightProperties: FlightProperties,
    val flightAmenities: List<SegmentFlightAmenity>,
    val transfer: Transfer?,
    val stopovers: List<Stopover>,
    val providerCode: Int,
)
