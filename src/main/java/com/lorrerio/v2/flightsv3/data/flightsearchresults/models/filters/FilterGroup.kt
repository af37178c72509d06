/*
 * Bundles a list of filters under a single group id.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.filters

data class FilterGroup(
    val id: String,
    val filters: List<Filter>
)
