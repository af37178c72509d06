/*
 * Formats prices with the platform's currency formatter for the default locale, fixed to one
 * currency. The Currency is resolved once from the code. Each format call builds a new
 * NumberFormat with exactly the requested number of fraction digits. It returns the text along
 * with the raw value, code and symbol.
 */
package com.lorrerio.v2.service.priceformat

import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.CurrencyCode
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.FormattedPrice
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.FormattingSource
import com.lorrerio.v2.localisation.priceformats.formatter.services.PriceFormatter
import java.text.NumberFormat
import java.util.Currency

/** The device locale's currency format; an unknown code throws IllegalArgumentException. */
class AndroidPriceFormatter(private val code: CurrencyCode) : PriceFormatter {
    /**
     * Resolved at construction, so an unknown code fails when the formatter is created, not on the
     * first format.
     */
    private val currency: Currency = Currency.getInstance(code.code)

    override fun format(value: Double, fractionDigits: Int): FormattedPrice {
        // A new instance per call keeps the currency and digit settings from carrying over, since
        // NumberFormat objects are mutable and unsynchronized. For example, with 2 fraction digits
        // 12.5 shows two decimals, while with 0 it is rounded to a whole amount.
        val format = NumberFormat.getCurrencyInstance().apply {
            currency = this@AndroidPriceFormatter.currency
            minimumFractionDigits = fractionDigits
            maximumFractionDigits = fractionDigits
        }
        // The symbol comes from the Currency for the default locale, so it can differ from the
        // symbol inside the formatted text.
        return FormattedPrice(format.format(value), value, code, currency.symbol, FormattingSource.System)
    }
}
