package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.common.models.FlightClass
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.Form
import org.orbitmvi.orbit.syntax.IntentContext

/**
 * Opens the flight class form preset to the given class.
 */
class FlightClassFormActiveReducer(
    private val flightClass: FlightClass
) : (IntentContext<FlightSearchResultsState>) -> FlightSearchResultsState {

    override fun invoke(context: IntentContext<FlightSearchResultsState>): FlightSearchResultsState {
        // Idle is returned unchanged; only DataReady and Error receive the form.
        return when (val state = context.state) {
            is FlightSearchResultsState.DataReady -> state.copy(
                activeForm = Form.FlightClassForm(
                    flightClass = flightClass,
                )
            )
            is FlightSearchResultsState.Error -> state.copy(
                activeForm = Form.FlightClassForm(
                    flightClass = flightClass,
                )
            )
            is FlightSearchResultsState.Idle -> context.state
        }
    }
}
