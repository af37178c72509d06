/*
 * Serializable option within a filter; label and minPrice may be missing from input and decode as
 * null, while the other fields are required.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.Serializable

@Serializable
data class FilterValue(
    val id: String,
    val label: String? = null,
    val hasLabel: Boolean,
    val minPrice : Double? = null,
    val isSelected: Boolean,
    val isEnabled: Boolean
)
