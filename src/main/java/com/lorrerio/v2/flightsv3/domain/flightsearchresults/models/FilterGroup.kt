/*
 * Bundles a list of filters under a single group id.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models

import com.lorrerio.v2.flightsv3.domain.models.FilterGroupID

data class FilterGroup(
    val id: FilterGroupID,
    val filters: List<Filter>
)
