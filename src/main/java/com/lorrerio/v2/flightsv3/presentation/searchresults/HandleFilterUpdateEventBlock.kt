package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.Filter
import org.orbitmvi.orbit.syntax.Syntax

class HandleFilterUpdateEventBlock(
    private val filter: Filter,
    private val model: FlightSearchResultsViewModel
) {
    suspend operator fun invoke(syntax: Syntax<FlightSearchResultsState, Nothing>) {
        val state = syntax.state
        // Outside DataReady there are no filters to update, so the event is dropped.
        if (state is FlightSearchResultsState.DataReady) {
            val filters = state.searchToolbar.filterControl?.filters?.applyFilter(filter)
            val sortingType = state.searchToolbar.sortingOptions?.selectedOption?.type

            // Changed filters restart paging at page 1 with no queryId. Filters are null when the
            // toolbar has no filter control.
            model.startFlightsPage(
                queryId = null,
                pageNumber = 1,
                filters = filters,
                sortingType = model.sortingTypeMapper.map(sortingType),
            )
        }
    }
}
