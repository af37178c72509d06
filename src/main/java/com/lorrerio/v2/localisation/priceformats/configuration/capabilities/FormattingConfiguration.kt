package com.lorrerio.v2.localisation.priceformats.configuration.capabilities

import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.CurrencyCode

/** How prices in one currency are written: symbol, its place, separators, digits and grouping. */
data class FormattingConfiguration(
    val locale: String,
    val currencyCode: CurrencyCode,
    val currency: String,
    val currencySeparator: Separator,
    val currencyPosition: Position,
    val decimals: Int,
    val decimalPoint: Separator,
    val thousandsSeparator: Separator,
    val groupingSize: Int,
    val secondaryGroupingSize: Int,
) {
    /** Where the currency stands: before or after the amount. */
    enum class Position { BEFORE, AFTER }
}

sealed class Separator {
    object NoSeparator : Separator()
    data class Characters(val value: String) : Separator()

    val text: String get() = if (this is Characters) value else ""
}
