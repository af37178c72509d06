package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsState.DataReady
import org.orbitmvi.orbit.syntax.IntentContext

/**
 * Flags page loading on the DataReady captured at construction. It never reads the context's
 * state, so the result reflects that snapshot.
 */
private class PageLoadingReducer(private val ready: DataReady): (IntentContext<FlightSearchResultsState>) -> FlightSearchResultsState {
    override fun invoke(context: IntentContext<FlightSearchResultsState>): FlightSearchResultsState =
        ready.copy(
            pagingControl = ready.pagingControl.copy(isPageLoading = true),
        )
}
