/*
 * One option of a filter, with selection and enabled flags, optional label and minimum price.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.filters

data class FilterValue(
    val id: String,
    val label: String?,
    val hasLabel: Boolean,
    val minPrice: Double?,
    val isSelected: Boolean,
    val isEnabled: Boolean,
)
