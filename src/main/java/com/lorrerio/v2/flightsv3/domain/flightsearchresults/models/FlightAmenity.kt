/*
 * Typed amenity with icon host, optional icon URL and check value.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models

data class FlightAmenity(
    val type: AmenityType,
    val iconUrlHost: String,
    val iconUrl: String?,
    val iconCheck: String
)
