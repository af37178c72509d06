/*
 * Suspending contract that turns a price into an OfferFormattedPrice, either from a currency code
 * or from an explicit formatting configuration.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.formatters

import com.lorrerio.v2.localisation.priceformats.configuration.capabilities.FormattingConfiguration

interface OfferPriceFormatter {

    suspend fun formatPrice(
        price: Double,
        currencyCode: String,
    ): OfferFormattedPrice

    suspend fun formatPriceWithConfiguration(
        price: Double,
        customConf: FormattingConfiguration,
    ): OfferFormattedPrice
}
