package com.lorrerio.v2.flightsv3.presentation.searchresults

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Clears activeForm in the states that carry one. Idle has no form field, so it is returned
 * unchanged.
 */
internal suspend fun SimpleSyntax<FlightSearchResultsState>.closeForm() {
    reduce {
        when (val state = state) {
            is FlightSearchResultsState.DataReady -> state.copy(activeForm = null)
            is FlightSearchResultsState.Error -> state.copy(activeForm = null)
            FlightSearchResultsState.Idle -> state
        }
    }
}
