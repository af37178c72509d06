/*
 * Holds the flex-offer display switches and three unsigned price thresholds as one immutable
 * value.
 */
package com.lorrerio.v2.flights_v2.flexoffer.capabilities

data class FlexOfferConfiguration(
    val nearbyAirports: Boolean,
    val show: Boolean,
    val expandOnStartup: Boolean,
    val showOnNotFound: Boolean,
    val attractivePriceThreshold: UInt,
    val offerAsAttractivePriceThreshold: UInt,
    val offerAsAttractiveMinimalPriceDiff: UInt,
)
