package com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters

/**
 * Holds the filter data together with two visibility flags and whether the filters are loading.
 */
data class FilterControl(
    val filters: Filters,
    val isFiltersOpen: Boolean = false,
    val notificationVisible: Boolean,
    val isLoading: Boolean = false,
)
