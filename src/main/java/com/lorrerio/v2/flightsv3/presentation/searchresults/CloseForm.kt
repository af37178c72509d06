package com.lorrerio.v2.flightsv3.presentation.searchresults

import org.orbitmvi.orbit.syntax.Syntax

/**
 * Clears activeForm in the states that carry one. Idle has no form field, so it is returned
 * unchanged.
 */
suspend fun Syntax<FlightSearchResultsState, Nothing>.closeForm() {
    reduce {
        when (val state = state) {
            is FlightSearchResultsState.DataReady -> state.copy(activeForm = null)
            is FlightSearchResultsState.Error -> state.copy(activeForm = null)
            FlightSearchResultsState.Idle -> state
        }
    }
}
