package com.lorrerio.v2.flightsv3.presentation.searchresults

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Marks the current query as no longer valid.
suspend fun SimpleSyntax<FlightSearchResultsState, *>.watchdogTick() {
    (state as? FlightSearchResultsState.DataReady)
        ?.let { dataReady -> reduce { dataReady.copy(queryId = dataReady.queryId.copy(isValid = false)) } }
}
