/*
 * Shows a trip-type dropdown above a calendar, and both read and change one shared CalendarState.
 * The dropdown's shown entry comes from whether the state holds a Single or a Range selection.
 * Picking an entry switches that selection mode, and BaseCalendarView then draws the calendar from
 * the same state.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.ui.calendar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorrerio.v2.commonUi.calendar.BaseCalendar
import com.lorrerio.v2.commonUi.calendar.BaseCalendarView
import com.lorrerio.v2.commonUi.menu.OutlinedDropdown
import com.lorrerio.v2.commonUi.menu.Suggestion
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.fsrPrimary50

@Composable
fun FlightSearchCalendar(
    modifier: Modifier = Modifier,
    state: BaseCalendar.CalendarState,
    onCancel: () -> Unit,
) {
    Column(modifier = modifier) {
        // Gets the same state object as BaseCalendarView below, so a trip-type change made here is
        // what the calendar shows.
        TripTypeDropDown(modifier = Modifier.padding(end = 16.dp), state = state)
        BaseCalendarView(
            state = state,
            onCancel = onCancel,
        )
    }
}

@Composable
private fun TripTypeDropDown(
    modifier: Modifier = Modifier,
    state: BaseCalendar.CalendarState
) {
    // This is recomputed from the state's selection kind on each recomposition, so the dropdown
    // keeps no choice of its own: a Range selection shows the round-trip label.
    val selectedSuggestion = state.toType().toSuggestion()

    // Maps every trip type to its label, so a picked Suggestion can be traced back to its enum
    // value in onSelected.
    val suggestions = FlightSearchCalendarType.values().associateWith { it.toSuggestion() }

    OutlinedDropdown(
        modifier = modifier,
        suggestions = suggestions.values.toList(),
        selectedSuggestion = selectedSuggestion,
        contentPadding = PaddingValues(start = 16.dp, end = 8.dp, top = 16.dp, bottom = 16.dp),
        selectedSuggestionBackgroundColor = MaterialTheme.colors.fsrPrimary50.copy(alpha = 0.15f),
        onSelected = { selectedSuggestion ->
            // Switch the calendar between single-date and range selection
            when (suggestions.filterValues { it == selectedSuggestion }.keys.first()) {
                // Besides switching to single-date mode, this clears any forced selection type,
                // which a RoundTrip choice leaves as it is.
                FlightSearchCalendarType.OneWay -> {
                    state.switchToSingleSelection()
                    state.forceSelectionType(BaseCalendar.ForcedSelectionType.None)
                }
                FlightSearchCalendarType.RoundTrip -> state.switchToRangeSelection()
            }
        }
    )
}

@Composable
private fun FlightSearchCalendarType.toSuggestion(): Suggestion =
    when (this) {
        FlightSearchCalendarType.OneWay -> Suggestion(stringResource(id = R.string.fsr_flight_type_one_way))
        FlightSearchCalendarType.RoundTrip -> Suggestion(stringResource(id = R.string.fsr_flight_type_round_trip))
    }

/**
 * Single selections map to OneWay and Range selections to RoundTrip, the reverse of the switch
 * done in onSelected.
 */
@Composable
private fun BaseCalendar.CalendarState.toType(): FlightSearchCalendarType =
    when (selection) {
        is BaseCalendar.Selection.Single -> FlightSearchCalendarType.OneWay
        is BaseCalendar.Selection.Range -> FlightSearchCalendarType.RoundTrip
    }
