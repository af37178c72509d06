package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.common.models.Passengers
import com.lorrerio.v2.flightsv3.presentation.searchform.models.pax.PassengersValidationError
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.Form
import kotlinx.collections.immutable.toImmutableList
import org.orbitmvi.orbit.syntax.IntentContext

/**
 * Opens the passengers form with no validation errors, as passengersFormReducer would with an
 * empty list; other state stays unchanged.
 */
fun FlightSearchResultsState.DataReady.emptyPassengersFormReducer(
    passengers: Passengers,
): (IntentContext<FlightSearchResultsState>) -> FlightSearchResultsState = {
    copy(activeForm = Form.PaxForm.createPaxForm(passengers, validationErrors = emptyList<PassengersValidationError>().toImmutableList()))
}
