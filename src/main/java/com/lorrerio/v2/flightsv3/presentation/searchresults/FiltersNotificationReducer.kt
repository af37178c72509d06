package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsState.DataReady
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FlightSearchToolbar
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging.Page
import org.orbitmvi.orbit.syntax.IntentContext

private class FiltersNotificationReducer(
    private val page: Page,
    private val pageNumber: Int,
    private val isFreshData: Boolean,
    private val toolbar: FlightSearchToolbar,
    private val isLastPage: Boolean,
)
    : (IntentContext<FlightSearchResultsState>) -> FlightSearchResultsState {

    /**
     * Idle starts the results with this page as the first one. DataReady appends the page and
     * records isLastPage, which the first-page path does not take. Any other state, such as Error,
     * is kept as is.
     */
    override fun invoke(context: IntentContext<FlightSearchResultsState>): FlightSearchResultsState =
        when(val state = context.state) {
            FlightSearchResultsState.Idle -> DataReady.fromFirstPage(
                page = page,
                currentPageNumber = pageNumber,
                isFreshData = isFreshData,
                toolbar = toolbar,
            )
            is DataReady -> state.appendPage(
                page = page,
                currentPageNumber = pageNumber,
                isFreshData = isFreshData,
                isLastPage = isLastPage,
                toolbar = toolbar,
            )
            else -> context.state
        }
}
