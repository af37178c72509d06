/*
 * Describes one priced flight option in an offer: currency, price and fee, optional totals, flight
 * and provider identifiers, charter and mixing details, and its leg groups.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities.dto

import com.lorrerio.v2.flights_v2.capabilities.Price

data class OfferResponseItemDTO(
    val currencyCode: String,
    val price: Price,
    val transactionFee: Price,
    val totalPrice: Price?, // nullable
    val totalTransactionFee: Price?, //nullable
    val totalBaseFare: Price?,
    val flightId: String,
    val optionalReservation: Boolean,
    val providerCode: Int,
    val charterCode: String?, // nullable
    val flightMixingType: String?, // nullable
    val legGroups: List<OfferResponseLegGroupDTO>
)
