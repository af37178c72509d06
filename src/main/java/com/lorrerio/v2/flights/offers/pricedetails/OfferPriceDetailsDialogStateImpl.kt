/*
 * Value holder that pairs a price breakdown with its dialog title to meet the uicore dialog state
 * contract.
 */
package com.lorrerio.v2.flights.offers.pricedetails

import com.lorrerio.v2.uicore.input.pricedetails.PriceDetailsDialogState
import com.lorrerio.v2.uicore.input.pricedetails.PriceDetailsState

internal data class OfferPriceDetailsDialogStateImpl(
    override val state: PriceDetailsState,
    override val title: String
): PriceDetailsDialogState
