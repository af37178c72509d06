/*
 * One bookable trip with its price, segments, specification and provider, and a derived set of
 * airline codes across all segments.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities

import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.AirlineCode

data class Trip internal constructor(
    val id: String,
    val priceDetails: PriceDetails,
    val numberOfSeats: NumberOfSeats? = null,
    val tripSegments: List<TripSegment>,
    val tripSpecification: TripSpecification,
    val providerCode: Int,
    val charterCode: String? = null,
    val bookingConditionsUrl: String? = null,
) {
    /**
     * Returns a flattened set of airline codes for all trip segments.
     */
    val airlineCodes: Set<AirlineCode> get() = tripSegments
        .flatMap { it.airlineCodes }
        .map { AirlineCode(it) }
        .toSet()
}
