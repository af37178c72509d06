/*
 * One serializable results filter; only label may be missing, defaulting to null.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.Serializable

@Serializable
data class Filter(
    val id: String,
    val type: FilterType,
    val label: String? = null,
    val hasLabel: Boolean,
    val values: List<FilterValue>
)
