package com.lorrerio.v2.flightsv3.presentation.searchresults

import org.orbitmvi.orbit.syntax.Syntax

// Marks the current query as no longer valid.
suspend fun Syntax<FlightSearchResultsState, *>.watchdogTick() {
    (state as? FlightSearchResultsState.DataReady)
        ?.let { dataReady -> reduce { dataReady.copy(queryId = dataReady.queryId.copy(isValid = false)) } }
}
