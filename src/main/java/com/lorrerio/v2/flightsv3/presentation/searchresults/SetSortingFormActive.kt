package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.searchresults.models.Form
import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<FlightSearchResultsState, *>.setSortingFormActive() {
    // The sorting form opens only from DataReady; repeated calls while it is active change
    // nothing.
    val state = state as? FlightSearchResultsState.DataReady ?: return
    if (state.activeForm is Form.Sorting) return

    this.state.searchToolbar?.sortingOptions
        ?.let { options -> reduce(state.sortingFormReducer(options)) }
}
