package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging.PageError
import org.orbitmvi.orbit.syntax.Syntax

/**
 * Only DataReady leads to the error state, which reuses its toolbar. In Idle or Error this does
 * nothing.
 */
suspend fun Syntax<FlightSearchResultsState, Nothing>.showFlightsPageNotFound(model: FlightSearchResultsViewModel) {
    when (val state = state) {
        is FlightSearchResultsState.DataReady ->
            model.showErrorStateOf(PageError.FlightsNotFound, state.searchToolbar)
    }
}
