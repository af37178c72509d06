/*
 * Models one offer block from the flight search response, decoded by kotlinx.serialization into
 * its leg groups, amenities, price, tags and provider fields.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.OfferTagListItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys priceDetails and negativeQualityScore fill price and nqs, and a missing seatsLeft
 * decodes as null.
 */
@Serializable
data class Block(
    val id: String,
    val legGroups: List<LegsGroup>,
    val flightAmenities: List<Amenity>,
    @SerialName("priceDetails")
    val price: Price,
    val tags: List<OfferTagListItem>,
    val seatsLeft: Int? = null,
    val providerCode: Int,
    @SerialName("negativeQualityScore")
    val nqs: Double
)
