package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsState.DataReady
import org.orbitmvi.orbit.syntax.IntentContext

class FiltersOpenEventReducer(
    private val ready: DataReady
) : (IntentContext<FlightSearchResultsState>) -> FlightSearchResultsState {

    /**
     * Builds on the DataReady captured at construction, so context.state is never read here.
     */
    override fun invoke(context: IntentContext<FlightSearchResultsState>): FlightSearchResultsState =
        ready.withFilterActive(true)
}
