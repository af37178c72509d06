package com.lorrerio.v2.flightsv3.presentation.searchresults.formatters

/** A price as shown, e.g. "1 234,50 zł", and its parts. */
data class OfferFormattedPrice(
    val priceWithCurrency: String,
    val amount: Amount,
) {
    data class Amount(
        val amountWithoutCurrency: String,
        val currency: String,
        val currencyInFrontOfAmount: Boolean,
    )
}
