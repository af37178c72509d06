package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsState.DataReady
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class FiltersOpenEventReducer(
    private val ready: DataReady
) : (SimpleContext<FlightSearchResultsState>) -> FlightSearchResultsState {

    /**
     * Builds on the DataReady captured at construction, so context.state is never read here.
     */
    override fun invoke(context: SimpleContext<FlightSearchResultsState>): FlightSearchResultsState =
        ready.withFilterActive(true)
}
