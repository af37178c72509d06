package com.lorrerio.v2.flightsv3.presentation.searchresults

import org.orbitmvi.orbit.syntax.IntentContext

class HandleFiltersCloseEventReducer(
    private val ready: FlightSearchResultsState.DataReady,
) : (IntentContext<FlightSearchResultsState>) -> FlightSearchResultsState {
    override fun invoke(context: IntentContext<FlightSearchResultsState>): FlightSearchResultsState {
        // Returns the DataReady captured at construction, not the context's current state.
        return ready.withFilterActive(false)
    }
}
