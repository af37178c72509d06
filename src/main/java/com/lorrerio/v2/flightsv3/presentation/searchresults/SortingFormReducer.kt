package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.searchresults.models.Form
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.sorting.SortingOptions
import org.orbitmvi.orbit.syntax.IntentContext

/**
 * Builds a reducer that opens the sorting form with the given options and keeps all other state.
 */
fun FlightSearchResultsState.DataReady.sortingFormReducer(
    options: SortingOptions
): (IntentContext<FlightSearchResultsState>) -> FlightSearchResultsState = {
    copy(activeForm = Form.Sorting(options))
}
