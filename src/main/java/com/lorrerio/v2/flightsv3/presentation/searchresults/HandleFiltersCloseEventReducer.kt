package com.lorrerio.v2.flightsv3.presentation.searchresults

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class HandleFiltersCloseEventReducer(
    private val ready: FlightSearchResultsState.DataReady,
) : (SimpleContext<FlightSearchResultsState>) -> FlightSearchResultsState {
    override fun invoke(context: SimpleContext<FlightSearchResultsState>): FlightSearchResultsState {
        // Returns the DataReady captured at construction, not the context's current state.
        return ready.withFilterActive(false)
    }
}
