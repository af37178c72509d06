/*
 * Builds a FormattedPrice on each call from a raw amount and currency string, with no
 * locale-specific formatting applied.
 */
package com.lorrerio.v2.infrastructure.flights_v2.offer.remote

import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.CurrencyCode
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.FormattedPrice
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.FormattingSource

private class OfferPriceFormatter(
    private val amount: Double,
    private val currency: String,
) : () -> FormattedPrice {
    /**
     * Example: amount 12.5 with currency "EUR" gives valueFormatted "12.5 EUR", and 100.0 shows as
     * "100.0 EUR".
     */
    override fun invoke(): FormattedPrice = FormattedPrice(
        valueFormatted = "$amount $currency",
        value = amount,
        currency = CurrencyCode.from(currency),
        currencyFormatted = currency,
        formattingSource = FormattingSource.Other("OfferProvider")
    )
}
