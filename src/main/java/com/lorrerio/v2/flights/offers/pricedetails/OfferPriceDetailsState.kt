/*
 * Price breakdown whose header row is the private total line; the items list holds the rows shown
 * beneath it.
 */
package com.lorrerio.v2.flights.offers.pricedetails

import com.lorrerio.v2.uicore.input.pricedetails.PriceDetailsState
import com.lorrerio.v2.uicore.input.pricedetails.PriceDetailsState.ItemsDescriptions

data class OfferPriceDetailsState(
    private val totalValue: ItemsDescriptions,
    override val items: List<ItemsDescriptions>,
): PriceDetailsState {
    override val header: ItemsDescriptions
        get() = totalValue
}
