package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsState.DataReady
import org.orbitmvi.orbit.syntax.Syntax

class ForceScrollListToTopConsumedHandler {

    suspend operator fun invoke(syntax: Syntax<FlightSearchResultsState, Nothing>) {
        if (syntax.state is DataReady) {
            val state = syntax.state as DataReady
            // Resets the one-shot flag after the UI has acted on it, so the scroll is not
            // repeated.
            syntax.reduce { state.copy(forceScrollListToTop = false) }
        }
    }
}
