/*
 * Opens a full-screen dialog that hosts FlightSearchCalendar, using a state built from the given
 * flight type and dates. OneWay gets a single-date state seeded from startDate, and RoundTrip gets
 * a range state seeded from both dates. Submitting passes the state's current selection to
 * onDateChange, and dismissing calls onCancel.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.ui.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.lorrerio.v2.commonUi.calendar.BaseCalendar
import com.lorrerio.v2.commonUi.calendar.rememberRangeCalendarState
import com.lorrerio.v2.commonUi.calendar.rememberSingleCalendarState
import com.lorrerio.v2.commonUi.dialogs.BaseFullScreenDialog
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightType

import kotlinx.datetime.LocalDate

@Composable
fun FlightSearchCalendarDialog(
    modifier: Modifier = Modifier,
    flightType: FlightType,
    startDate: LocalDate? = null,
    endDate: LocalDate? = null,
    onDateChange: (BaseCalendar.Selection) -> Unit,
    onCancel: () -> Unit,
    isFromSelection: Boolean,
) {
    // Only the RoundTrip branch reads this, to tell the range state whether the start or the end
    // date is being picked.
    val selectionType = if (isFromSelection) BaseCalendar.SelectionType.From else BaseCalendar.SelectionType.To

    val calendarState: BaseCalendar.CalendarState = when (flightType) {
        FlightType.OneWay -> rememberSingleCalendarState(
            selection = BaseCalendar.Selection.Single(value = startDate),
        )
        FlightType.RoundTrip -> rememberRangeCalendarState(
            selection = BaseCalendar.Selection.Range(startDate = startDate, endDate = endDate),
            selectionType = selectionType,
        )
    }

    // visible follows whether the current selection is completed. onSubmit reads calendarState
    // when the dialog is submitted, so it reports any mode switch made through the dropdown.
    BaseFullScreenDialog(
        modifier = modifier,
        visible = calendarState.selection.isCompleted(),
        onDismissRequest = onCancel,
        onSubmit = { onDateChange(calendarState.selection) },
    ) {
        FlightSearchCalendar(
            state = calendarState,
            onCancel = onCancel,
        )
    }
}
