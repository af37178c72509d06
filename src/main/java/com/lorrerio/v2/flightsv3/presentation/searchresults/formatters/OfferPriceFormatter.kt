package com.lorrerio.v2.flightsv3.presentation.searchresults.formatters

import com.lorrerio.Result
import com.lorrerio.v2.localisation.priceformats.configuration.capabilities.FormattingConfiguration
import com.lorrerio.v2.localisation.priceformats.configuration.infrastructure.FormattingConfigurationProvider
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.CurrencyCode
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.FormattedPrice
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.FormattingSource
import com.lorrerio.v2.localisation.priceformats.formatter.services.ConfigurationPriceFormatter
import com.lorrerio.v2.localisation.priceformats.formatter.services.Fallback
import com.lorrerio.v2.localisation.priceformats.formatter.services.PriceFormattingService

/**
 * Suspending methods: each gives the OfferFormattedPrice once the formatter is ready.
 */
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

/**
 * Prices in the market's configured format where it has one for the currency, else the system's;
 * with a server-given configuration, in that one.
 */
fun createOfferPriceFormatter(
    priceFormattingService: PriceFormattingService,
    formattingConfigurationProvider: FormattingConfigurationProvider,
): OfferPriceFormatter = object : OfferPriceFormatter {
    override suspend fun formatPrice(price: Double, currencyCode: String): OfferFormattedPrice {
        val code = CurrencyCode.from(currencyCode)
        formattingConfigurationProvider.getConfiguration(code)?.let { return formatPriceWithConfiguration(price, it) }
        val formatted = priceFormattingService.getFormatter()
            .format(code, price, Fallback(FormattingSource.System) { "$price $currencyCode" }, 2)
        return when (formatted) {
            is Result.Success -> formatted.value.toOfferFormattedPrice()
            is Result.Error -> throw formatted.error
        }
    }

    override suspend fun formatPriceWithConfiguration(price: Double, customConf: FormattingConfiguration): OfferFormattedPrice =
        ConfigurationPriceFormatter(customConf).format(price, customConf.decimals).toOfferFormattedPrice()
}

private fun FormattedPrice.toOfferFormattedPrice(): OfferFormattedPrice {
    val inFront = valueFormatted.startsWith(currencyFormatted)
    val amount = if (inFront) valueFormatted.removePrefix(currencyFormatted) else valueFormatted.removeSuffix(currencyFormatted)
    return OfferFormattedPrice(
        priceWithCurrency = valueFormatted,
        amount = OfferFormattedPrice.Amount(amount.trim(), currencyFormatted, inFront),
    )
}
