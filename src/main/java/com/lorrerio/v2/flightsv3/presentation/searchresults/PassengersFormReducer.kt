package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.common.models.Passengers
import com.lorrerio.v2.flightsv3.presentation.searchform.models.pax.PassengersValidationError
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.Form
import kotlinx.collections.immutable.ImmutableList
import org.orbitmvi.orbit.syntax.IntentContext

/**
 * Opens the passengers form showing the given validation errors; only a DataReady state can open
 * this form.
 */
fun FlightSearchResultsState.DataReady.passengersFormReducer(
    passengers: Passengers,
    errors: ImmutableList<PassengersValidationError>,
): (IntentContext<FlightSearchResultsState>) -> FlightSearchResultsState = {
    copy(activeForm = Form.PaxForm.createPaxForm(passengers, errors))
}
