/*
 * Holds one bookable result: its leg groups, price, amenities and tags. `seatsLeft` is nullable,
 * while `providerCode` and `nqs` are copied unchanged from the response.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models

import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.OfferTagListItem

data class FlightBlockData(
    val blockId: String,
    val legsGroupList: List<LegsGroupData>,
    val price: PriceData,
    val amenities: List<AmenityData>,
    val tags: List<OfferTagListItem>,
    val seatsLeft: Int?,
    val providerCode: Int,
    val nqs: Double
)
