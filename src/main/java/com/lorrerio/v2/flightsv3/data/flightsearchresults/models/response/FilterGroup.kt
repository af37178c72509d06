/*
 * Serializable model pairing a group id with that group's list of filters.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.Serializable

@Serializable
data class FilterGroup(
    val id: String,
    val filters: List<Filter>
)
