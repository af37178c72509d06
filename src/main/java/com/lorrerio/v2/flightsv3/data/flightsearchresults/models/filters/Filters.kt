/*
 * All filter groups for a search, with an optional unsigned result count.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.filters

data class Filters(
    val filterGroups: List<FilterGroup>,
    val totalResults: UInt?,
)
