/*
 * Formats an offer price into a whole string and also into the amount and currency apart. The
 * factory hands out only the interface, backed by a formatter that first asks the configuration
 * provider for a format for the currency code. When a configuration exists,
 * ConfigurationPriceFormatter runs twice, once with the currency and once without it. Otherwise
 * the formatting service formats with two decimals, and the amount is derived from its text.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.formatters

import com.lorrerio.v2.localisation.priceformats.configuration.capabilities.FormattingConfiguration
import com.lorrerio.v2.localisation.priceformats.configuration.capabilities.Separator
import com.lorrerio.v2.localisation.priceformats.configuration.infrastructure.FormattingConfigurationProvider
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.CurrencyCode
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.FormattingSource
import com.lorrerio.v2.localisation.priceformats.formatter.services.ConfigurationPriceFormatter
import com.lorrerio.v2.localisation.priceformats.formatter.services.Fallback
import com.lorrerio.v2.localisation.priceformats.formatter.services.PriceFormattingService

/** An offer's price written out whole ("1 234 zł") and as amount and currency apart. */
data class OfferFormattedPrice(
    val priceWithCurrency: String,
    val amount: Amount,
) {
    /**
     * currencyInFrontOfAmount tells the UI on which side of the amount to place the currency.
     */
    data class Amount(
        val amountWithoutCurrency: String,
        val currency: String,
        val currencyInFrontOfAmount: Boolean,
    )
}

fun createOfferPriceFormatter(
    priceFormattingService: PriceFormattingService,
    formattingConfigurationProvider: FormattingConfigurationProvider,
): OfferPriceFormatter = ConfiguredOfferPriceFormatter(priceFormattingService, formattingConfigurationProvider)

/** The market's format for the currency where it has one, else the formatting service's. */
private class ConfiguredOfferPriceFormatter(
    private val priceFormattingService: PriceFormattingService,
    private val formattingConfigurationProvider: FormattingConfigurationProvider,
) : OfferPriceFormatter {

    override suspend fun formatPrice(price: Double, currencyCode: String): OfferFormattedPrice {
        val code = CurrencyCode.from(currencyCode)
        // A configuration returns early. The service path below runs only when the provider
        // returns null.
        formattingConfigurationProvider.getConfiguration(code)?.let { return formatPriceWithConfiguration(price, it) }
        // getOrThrow rethrows any failure from format, so the call fails instead of producing a
        // price.
        val formatted = priceFormattingService.getFormatter()
            .format(code, price, Fallback(FormattingSource.System) { "$price ${code.code}" }, 2).getOrThrow()
        val text = formatted.valueFormatted
        val currency = formatted.currencyFormatted
        // The amount is the whole text with every occurrence of the currency text removed and then
        // trimmed. For example, "1 234 zł" with currency "zł" gives "1 234", and the front flag is
        // false because the text does not start with "zł".
        return OfferFormattedPrice(
            text,
            OfferFormattedPrice.Amount(text.replace(currency, "").trim(), currency, text.startsWith(currency))
        )
    }

    override suspend fun formatPriceWithConfiguration(price: Double, customConf: FormattingConfiguration): OfferFormattedPrice {
        // Both calls use the same decimals, so the whole text and the bare amount round alike.
        val whole = ConfigurationPriceFormatter(customConf).format(price, customConf.decimals)
        // Copying the configuration with an empty currency and no separator leaves only the
        // formatted number.
        val amountOnly = ConfigurationPriceFormatter(
            customConf.copy(currency = "", currencySeparator = Separator.NoSeparator)
        ).format(price, customConf.decimals)
        // On this path the currency position comes from the configuration, not from inspecting the
        // text.
        return OfferFormattedPrice(
            whole.valueFormatted,
            OfferFormattedPrice.Amount(
                amountOnly.valueFormatted,
                customConf.currency,
                customConf.currencyPosition == FormattingConfiguration.Position.BEFORE
            )
        )
    }
}
