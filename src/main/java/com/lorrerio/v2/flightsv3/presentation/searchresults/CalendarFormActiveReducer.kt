package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.common.models.FlightSearchCriteria
import org.orbitmvi.orbit.syntax.IntentContext

/**
 * Opens a calendar filled in with the captured criteria's flight type and dates.
 */
class CalendarFormActiveReducer(
    private val criteria: FlightSearchCriteria,
    ) : (IntentContext<FlightSearchResultsState>) -> FlightSearchResultsState {

    override fun invoke(context: IntentContext<FlightSearchResultsState>): FlightSearchResultsState {
        // Idle is returned unchanged; DataReady and Error both get the same calendar form built
        // from the criteria.
        return when (val current = context.state) {
            is FlightSearchResultsState.DataReady -> {
                current.copy(
                    activeForm = FlightSearchResultsState.Idle.createCalendarForm(
                        criteria.flightType,
                        criteria.departureDate,
                        criteria.arrivalDate,
                    )
                )
            }
            is FlightSearchResultsState.Error -> {
                current.copy(
                    activeForm = FlightSearchResultsState.Idle.createCalendarForm(
                        criteria.flightType,
                        criteria.departureDate,
                        criteria.arrivalDate,
                    )
                )
            }
            is FlightSearchResultsState.Idle -> current
        }
    }
}
