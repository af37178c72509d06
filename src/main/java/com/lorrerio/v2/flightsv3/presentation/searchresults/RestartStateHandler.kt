package com.lorrerio.v2.flightsv3.presentation.searchresults

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RestartStateHandler {

    suspend operator fun invoke(syntax: SimpleSyntax<FlightSearchResultsState, Nothing>) {
        // Runs in every state and always sends the results back to Idle.
        syntax.reduce(RestartStateReducer)
    }
}
