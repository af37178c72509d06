package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsState.DataReady
import org.orbitmvi.orbit.syntax.Syntax

class FiltersCloseEventHandler {

    suspend operator fun invoke(syntax: Syntax<FlightSearchResultsState, Nothing>) {
        // Filters only apply to loaded results, so in any other state the event is ignored.
        if (syntax.state is DataReady) {
            syntax.reduce(FiltersCloseReducer(syntax.state as DataReady))
        }
    }
}
