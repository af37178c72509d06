/*
 * Names a set of filters by id inside Filters.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters

import kotlinx.collections.immutable.ImmutableList

data class FilterGroup(
    val id: String,
    val filters: ImmutableList<Filter>
)
