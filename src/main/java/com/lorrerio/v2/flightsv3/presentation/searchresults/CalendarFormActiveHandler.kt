package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.searchresults.models.Form
import org.orbitmvi.orbit.syntax.Syntax

class CalendarFormActiveHandler {

    suspend operator fun invoke(syntax: Syntax<FlightSearchResultsState, Nothing>) {
        // Skips if the calendar is already open or no criteria exist; the !! below rely on this
        // check.
        if (syntax.state.activeForm !is Form.CalendarForm
            && syntax.state.searchToolbar?.miniSearchForm?.criteria != null) {
            syntax.reduce(
                CalendarFormActiveReducer(
                    syntax.state.searchToolbar!!.miniSearchForm!!.criteria!!
                )
            )
        }
    }
}
