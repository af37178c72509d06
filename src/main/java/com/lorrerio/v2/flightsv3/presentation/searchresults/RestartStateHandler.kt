package com.lorrerio.v2.flightsv3.presentation.searchresults

import org.orbitmvi.orbit.syntax.Syntax

class RestartStateHandler {

    suspend operator fun invoke(syntax: Syntax<FlightSearchResultsState, Nothing>) {
        // Runs in every state and always sends the results back to Idle.
        syntax.reduce(RestartStateReducer)
    }
}
