package com.lorrerio.v2.flightsv3.presentation.searchresults

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * A single shared instance serves every restart because it keeps no state and ignores context.
 */
internal object RestartStateReducer : (SimpleContext<FlightSearchResultsState>) -> FlightSearchResultsState {
    override fun invoke(context: SimpleContext<FlightSearchResultsState>): FlightSearchResultsState =
        FlightSearchResultsState.Idle
}
