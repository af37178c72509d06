/*
 * One filter with its type, optional label, separate hasLabel flag and selectable values.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models

import com.lorrerio.v2.flightsv3.domain.models.FilterID

data class Filter(
    val id: FilterID,
    val type: FilterType,
    val label: String?,
    val hasLabel: Boolean,
    val values: List<FilterValue>
)
