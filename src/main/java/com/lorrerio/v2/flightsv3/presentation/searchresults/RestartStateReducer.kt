package com.lorrerio.v2.flightsv3.presentation.searchresults

import org.orbitmvi.orbit.syntax.IntentContext

/**
 * A single shared instance serves every restart because it keeps no state and ignores context.
 */
object RestartStateReducer : (IntentContext<FlightSearchResultsState>) -> FlightSearchResultsState {
    override fun invoke(context: IntentContext<FlightSearchResultsState>): FlightSearchResultsState =
        FlightSearchResultsState.Idle
}
