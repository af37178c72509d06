/*
 * One filter option with optional label and minimum price, plus selected and enabled flags.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models

import com.lorrerio.v2.flightsv3.domain.models.FilterValueID

data class FilterValue(
    val id: FilterValueID,
    val label: String?,
    val hasLabel: Boolean,
    val minPrice: Double?,
    val isSelected: Boolean,
    val isEnabled: Boolean
)
