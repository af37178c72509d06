/*
 * Serializable wrapper holding the list of filter groups; decoding fails if that list is missing.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.Serializable

@Serializable
data class FiltersGroups(
    val filterGroups: List<FilterGroup>,
)
