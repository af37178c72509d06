/*
 * One offered trip that can be used as an OfferItem, holding prices, segments, specification
 * markers and a seat count that defaults to null.
 */
package com.lorrerio.v2.flights.offers

import com.lorrerio.v2.flights_v2.offer.capabilities.NumberOfSeats

data class TripModel(
    val id: String,
    val priceDetails: PriceDetailsModel,
    val numberOfSeats: NumberOfSeats? = null,
    val segments: List<TripSegmentModel>,
    val tripSpecification: List<TripSpecificationModel>
) : OfferItem()
