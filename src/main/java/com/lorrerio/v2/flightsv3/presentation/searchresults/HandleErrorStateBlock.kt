package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FlightSearchToolbar
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging.PageError
import org.orbitmvi.orbit.syntax.Syntax

class HandleErrorStateBlock(
    private val toolbar: FlightSearchToolbar,
    private val pageError: PageError
) {
    suspend operator fun invoke(syntax: Syntax<FlightSearchResultsState, Nothing>) {
        syntax.reduce {
            // Replaces any current state. boundsFilter is null, so no bounds filter from earlier
            // results carries into the error screen.
            FlightSearchResultsState.Error(
                searchToolbar = toolbar,
                boundsFilter = null,
                pageError = pageError
            )
        }
    }
}
