package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.commonUi.calendar.BaseCalendar
import com.lorrerio.v2.flightsv3.presentation.common.mappers.toUnvalidated
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging.PageError
import kotlinx.datetime.LocalDate
import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<FlightSearchResultsState, Nothing>.setFlightDateCriteria(
    selection: BaseCalendar.Selection,
    date: LocalDate,
    model: FlightSearchResultsViewModel
) {
    // A single date clears the arrival date and means one-way; a range sets both dates as a round
    // trip.
    val unvalidatedCriteria = when(selection) {
        is BaseCalendar.Selection.Single -> {
            state.searchToolbar?.miniSearchForm?.criteria?.copy(
                departureDate = date,
                arrivalDate = null,
                flightType = FlightType.OneWay
            )?.toUnvalidated()
        }
        is BaseCalendar.Selection.Range -> {
            // A range selection must carry a return date; a missing one throws rather than
            // becoming a one-way trip.
            val returnDate = selection.endDate
                ?: throw IllegalArgumentException("Want to change range selection but missing return date.")

            state.searchToolbar?.miniSearchForm?.criteria?.copy(
                departureDate = date,
                arrivalDate = returnDate,
                flightType = FlightType.RoundTrip
            )?.toUnvalidated()
        }
    }

    // Without a mini search form there are no criteria and nothing happens.
    unvalidatedCriteria?.also {
        // Invalid criteria are never stored; the page shows the flights-not-found error instead.
        model.validateCriteriaUseCase.validate(unvalidatedCriteria).fold(
            { _ ->
                state.searchToolbar?.let { toolbar ->
                    model.showErrorStateOf(PageError.FlightsNotFound, toolbar)
                }
            },
            { validatedCriteria ->
                model.setCriteriaUseCase.setCriteria(unvalidatedCriteria)
                model.resetSearch()

                model.trackCriteriaSelected(validatedCriteria)
            }
        )
    }
}
