/*
 * One filter of a given FilterType, with an optional label and its list of values.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.filters

import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.FilterType

data class Filter(
    val id: String,
    val type: FilterType,
    val label: String?,
    val hasLabel: Boolean,
    val values: List<FilterValue>
)
