package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsState.DataReady
import org.orbitmvi.orbit.syntax.Syntax

class FiltersOpenEventHandler {

    suspend operator fun invoke(syntax: Syntax<FlightSearchResultsState, Nothing>) {
        // Filters only apply to loaded results; in any other state the event does nothing.
        if (syntax.state is DataReady) {
            syntax.reduce(FiltersOpenEventReducer(syntax.state as DataReady))
        }
    }
}
