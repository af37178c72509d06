/*
 * Holds the settings needed to render a price as text for one locale and currency, with nullable
 * separators.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models

data class PriceFormatData(
    val locale: String,
    val currency: String,
    val currencyCode: String,
    val currencySeparator: String?,
    val currencyPosition: String,
    val decimals: Int,
    val decimalPoint: String,
    val thousandsSeparator: String?,
    val groupingSize: Int,
    val secondaryGroupingSize: Int,
)
