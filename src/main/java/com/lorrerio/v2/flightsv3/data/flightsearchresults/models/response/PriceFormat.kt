/*
 * Holds the serializable rules for displaying a price: currency symbol placement, decimal digits
 * and how digits are grouped.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.Serializable

/**
 * The currency and thousands separators may arrive as null, unlike the other fields.
 */
@Serializable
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
