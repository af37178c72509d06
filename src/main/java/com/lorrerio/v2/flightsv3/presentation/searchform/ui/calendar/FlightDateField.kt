/*
 * Shows a departure date field and, for a round trip only, a return date field beside it, and
 * opens the calendar dialog on whichever end was tapped. Both dates are parsed once per
 * composition and reused for the field text and for the dialog. A single remembered nullable flag
 * decides whether the dialog is shown and which end it starts on. Picking a date forwards the
 * selection to onDateChange and then closes the dialog, and cancelling closes it too.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.ui.calendar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.commonUi.calendar.BaseCalendar
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.common.ui.calendar.formatDate
import com.lorrerio.v2.flightsv3.presentation.searchform.ui.FormField
import kotlinx.datetime.LocalDate

/**
 * Departure (and, for a round trip, return) date fields; a tap on either opens
 * FlightSearchCalendarDialog set on that end. Dates come as ISO text (yyyy-MM-dd).
 */
@Composable
fun FlightDateField(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    flightType: FlightType,
    departureDate: String?,
    arrivalDate: String?,
    onDateChange: (BaseCalendar.Selection) -> Unit,
    showPlaceholder: Boolean = false,
) {
    // LocalDate.parse throws on text that is not yyyy-MM-dd. A null date stays null, and its field
    // then shows no value.
    val start = departureDate?.let(LocalDate::parse)
    val end = arrivalDate?.let(LocalDate::parse)
    // null: closed; true / false: open on the departure / return date.
    var openFrom by remember { mutableStateOf<Boolean?>(null) }
    // Both fields share this one icon, tinted with the current content colour at 60% alpha.
    val icon: @Composable () -> Unit = {
        Icon(Icons.Rounded.DateRange, contentDescription = null, tint = LocalContentColor.current.copy(alpha = 0.6f))
    }
    Row(modifier) {
        // A tap is ignored while enabled is false, so openFrom stays null and no dialog opens.
        FormField(
            modifier = Modifier.weight(1f).testTag("DepartureDateField"),
            label = stringResource(R.string.fsr_qsf_departure_date),
            value = start?.formatDate(withWeekday = true),
            icon = icon,
            onClick = { if (enabled) openFrom = true },
            showPlaceholder = showPlaceholder,
        )
        // For any other flight type only the departure field is drawn, and its weight lets it take
        // the full row.
        if (flightType == FlightType.RoundTrip) {
            Spacer(Modifier.width(8.dp))
            FormField(
                modifier = Modifier.weight(1f).testTag("ArrivalDateField"),
                label = stringResource(R.string.fsr_qsf_arrival_date),
                value = end?.formatDate(withWeekday = true),
                icon = icon,
                onClick = { if (enabled) openFrom = false },
                showPlaceholder = showPlaceholder,
            )
        }
    }
    // The dialog exists only while openFrom is non-null. Both callbacks reset openFrom to null, so
    // the next tap opens the dialog again on its own end.
    openFrom?.let { isFrom ->
        FlightSearchCalendarDialog(
            flightType = flightType,
            startDate = start,
            endDate = end,
            onDateChange = { onDateChange(it); openFrom = null },
            onCancel = { openFrom = null },
            isFromSelection = isFrom,
        )
    }
}
