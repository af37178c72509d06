/*
 * One choosable value of a filter, with an optional label, a minimum price both raw and formatted,
 * and selected and enabled flags.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters

import com.lorrerio.v2.flightsv3.presentation.searchresults.formatters.OfferFormattedPrice

data class FilterValue(
    val id: String,
    val label: String?,
    val hasLabel: Boolean,
    val formattedMinPrice: OfferFormattedPrice?,
    val minPrice: Double?,
    val isSelected: Boolean,
    val isEnabled: Boolean
)
