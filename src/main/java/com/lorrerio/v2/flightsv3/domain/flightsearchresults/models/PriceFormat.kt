/*
 * Immutable settings for formatting a price: locale, currency, its code, optional separator and
 * position, decimal count and point, an optional thousands separator, and primary and secondary
 * grouping sizes.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models

data class PriceFormat(
    val locale: String,
    val currency: String,
    val currencyCode: String,
    val currencySeparator: String?,
    val currencyPosition: String,
    val decimals: Int,
    val decimalPoint: String,
    val thousandsSeparator: String?,
    val groupingSize: Int,
    val secondaryGroupingSize: Int
)
