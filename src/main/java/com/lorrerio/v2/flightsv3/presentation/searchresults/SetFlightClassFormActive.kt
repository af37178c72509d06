package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.searchresults.models.Form
import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<FlightSearchResultsState, *>.setFlightClassFormActive() {
    // Re-opening an already active form changes nothing, and without a known flight class no form
    // opens.
    if (state.activeForm is Form.FlightClassForm) return

    state.searchToolbar?.miniSearchForm?.criteria?.flightClass
        ?.let { flightCLass -> reduce(flightClassFormReducer(flightCLass)) }
}
