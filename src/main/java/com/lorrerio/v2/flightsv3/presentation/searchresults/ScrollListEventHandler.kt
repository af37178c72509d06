package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsState.DataReady
import org.orbitmvi.orbit.syntax.Syntax

class ScrollListEventHandler(
    private val index: Int,
    private val model: FlightSearchResultsViewModel,
) {

    suspend operator fun invoke(syntax: Syntax<FlightSearchResultsState, Nothing>){
        if (syntax.state is DataReady) {
            val state = syntax.state as DataReady
            val pagingControl = state.pagingControl

            // Loads the next page only past the prefetch distance, on fresh data, with no load
            // running and pages left.
            if (index >= pagingControl.listPrefetchDistance
                && pagingControl.isFreshData
                && !pagingControl.isPageLoading
                && !pagingControl.isLastPage
            ) {
                // With no page number yet there is nothing to follow, so no request is made.
                pagingControl.lastPageNumber?.let { pageNo ->
                    val nextPageNo = pageNo + 1u
                    val searchId = state.queryId
                    val filters = state.searchToolbar.filterControl?.filters
                    val sorting = model.sortingTypeMapper.mapToDomain(state.searchToolbar.sortingOptions?.selectedOption?.type)

                    model.startFlightsPage(searchId,
                        nextPageNo.toInt(),
                        filters,
                        sorting,
                    )
                }
            }
        }
    }
}
