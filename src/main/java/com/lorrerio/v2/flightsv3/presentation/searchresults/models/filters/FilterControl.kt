/*
 * Holds the filters with open, loading and notification flags; open defaults to false.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters

data class FilterControl(
    val filters: Filters,
    val isFiltersOpen: Boolean = false,
    val isLoading: Boolean,
    val notificationVisible: Boolean
)
