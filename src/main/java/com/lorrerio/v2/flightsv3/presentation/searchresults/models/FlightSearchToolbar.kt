/*
 * Toolbar state for the results screen: a visibility flag, sorting options and a filter control
 * that are null when absent, and the mini search form data.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models

import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.FilterControl
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.sorting.SortingOptions

internal data class FlightSearchToolbar(
    val isVisible: Boolean,
    val sortingOptions: SortingOptions?,
    val filterControl: FilterControl?,
    val miniSearchForm: MiniSearchFormData,
)
