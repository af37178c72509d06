/*
 * Bundles a flight block's leg groups, tags, price, amenities, optional seats-left count, provider
 * code and nqs value.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models

import com.lorrerio.v2.flightsv3.domain.models.FlightBlockID

data class FlightBlock(
    val id: FlightBlockID,
    val legsGroups: List<LegsGroup>,
    val tags: List<OfferTagListItem>,
    val price: Price,
    val amenities: List<FlightAmenity>,
    val seatsLeft: Int?,
    val providerCode: Int,
    val nqs: Double
)
