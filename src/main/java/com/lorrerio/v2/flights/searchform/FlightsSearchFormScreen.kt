/*
 * Draws the search form from the view model's state and turns each tap into an Event. The
 * destination fields edit nothing on this screen; they ask the host to open autocomplete through
 * an Autocomplete destination. Dates come from the platform DatePickerDialog, passenger counts
 * from plus and minus buttons, and trip type and class from radio rows. Search only sends
 * SearchClicked. Navigation to the offers list happens later, when the view model raises
 * openOffersList and the LaunchedEffect reacts to it.
 */
package com.lorrerio.v2.flights.searchform

import android.app.DatePickerDialog
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.FlightLand
import androidx.compose.material.icons.filled.FlightTakeoff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.esky.R
import com.lorrerio.v2.flights.searchform.FlightsSearchFormContract.DestinationDirection
import com.lorrerio.v2.flights.searchform.FlightsSearchFormContract.DestinationField
import com.lorrerio.v2.flights.searchform.FlightsSearchFormContract.DestinationTripType
import com.lorrerio.v2.flights.searchform.FlightsSearchFormContract.Event
import com.lorrerio.v2.flights.searchform.FlightsSearchFormContract.NavigationDestination
import com.lorrerio.v2.flights_v2.capabilities.Destination
import com.lorrerio.v2.flights_v2.capabilities.DestinationValidationErrors
import com.lorrerio.v2.flights_v2.searchform.capabilities.DateCriteriaValidationError
import com.lorrerio.v2.flights_v2.searchform.capabilities.MultiForm
import com.lorrerio.v2.flights_v2.searchform.capabilities.OneWayForm
import com.lorrerio.v2.flights_v2.searchform.capabilities.RoundForm
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchForm
import com.lorrerio.v2.flights_v2.searchform.capabilities.TripClass
import com.lorrerio.v2.flights_v2.searchform.capabilities.TripTypeChange
import com.lorrerio.v2.uicore.buttons.TransactionButton
import com.lorrerio.v2.uicore.input.searchform.fields.FormField
import com.lorrerio.v2.uicore.theme.EskyTheme
import kotlinx.datetime.LocalDate

/**
 * The search form: trip type, departure and arrival (picked in the autocomplete screen), dates,
 * passengers and class. Search opens the offers list once the form is valid.
 */
@Composable
fun FlightsSearchFormScreen(
    store: FlightsSearchFormViewModel,
    onNavigationDestinationChanged: (NavigationDestination) -> Unit,
    onPopUpAction: () -> Unit,
    onOffersListIntent: () -> Unit,
) {
    val state by store.state.collectAsState()
    val form = state.form
    // Back does not go through the view model; it calls onPopUpAction directly.
    BackHandler(onBack = onPopUpAction)
    // Keyed on the flag, so the effect restarts only when the flag changes. On true it first sends
    // OffersListOpened, which clears the flag, and then calls onOffersListIntent, so each
    // successful search navigates once.
    LaunchedEffect(state.openOffersList) {
        if (state.openOffersList) {
            store.handleEvent(Event.OffersListOpened)
            onOffersListIntent()
        }
    }
    EskyTheme {
        Surface {
            // While form is null the Surface stays empty.
            if (form != null) Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                // Because this when is used as a value, it must cover every kind of form. Adding
                // another SearchForm kind stops compilation here until it is mapped.
                val tripType = when (form) {
                    is OneWayForm -> DestinationTripType.OneWay
                    is RoundForm -> DestinationTripType.RoundTrip
                    is MultiForm -> DestinationTripType.MultiCity
                }
                // first() throws if trips is empty. For a multi-city form, only the first leg is
                // shown.
                val trip = form.trips.first()
                // Only one-way and round validation errors carry trip errors here; any other error
                // kind leaves the fields without per-field messages.
                val tripErrors = when (val error = state.error) {
                    is SearchCriteria.ValidationError.OneWay -> error.trip
                    is SearchCriteria.ValidationError.Round -> error.trip
                    else -> null
                }
                // Only one-way and round-trip choices are offered, so a MultiForm shows neither of
                // them selected.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Choice(R.string.old_search_one_way, form is OneWayForm) { store.handleEvent(Event.TripTypeChanged(TripTypeChange.OneWay)) }
                    Choice(R.string.old_search_round_trip, form is RoundForm) { store.handleEvent(Event.TripTypeChanged(TripTypeChange.RoundTrip)) }
                }
                // Pairs each direction with its destination so one loop draws both fields. The
                // departure flag then picks the icon, label and error for each field.
                listOf(DestinationDirection.Departure to trip.departure, DestinationDirection.Arrival to trip.arrival).forEach { (direction, destination) ->
                    val departure = direction == DestinationDirection.Departure
                    val error = if (departure) tripErrors?.departure else tripErrors?.arrival
                    ClickableField(
                        icon = if (departure) Icons.Default.FlightTakeoff else Icons.Default.FlightLand,
                        label = stringResource(if (departure) R.string.old_search_from else R.string.old_search_to),
                        value = destination?.label(),
                        error = when (error) {
                            // NotSet has a separate message for each direction, while Conflict
                            // shows the same message on both fields.
                            DestinationValidationErrors.NotSet -> stringResource(if (departure) R.string.old_search_error_from else R.string.old_search_error_to)
                            DestinationValidationErrors.Conflict -> stringResource(R.string.old_search_error_same)
                            null -> null
                        },
                    ) {
                        // Passes the field's current code, or null when it is empty, so the
                        // autocomplete screen knows which end of which trip type it is filling.
                        onNavigationDestinationChanged(
                            NavigationDestination.Autocomplete(
                                DestinationField.Selection.Selected(direction, tripType, destination?.code?.value)
                            )
                        )
                    }
                }
                // Any non-null date error shows one generic message; the error's details are not
                // displayed.
                DateField(
                    label = stringResource(R.string.old_search_departure_date),
                    date = trip.dateCriteria?.date,
                    error = tripErrors?.dateCriteria?.let { stringResource(R.string.old_search_error_date) },
                ) { store.handleEvent(Event.DepartureDateChanged(it)) }
                // The return date appears only for round trips, and its error is read only from a
                // Round validation error.
                if (form is RoundForm) DateField(
                    label = stringResource(R.string.old_search_return_date),
                    date = form.returnDate?.date,
                    error = (state.error as? SearchCriteria.ValidationError.Round)?.returnDateCriteria
                        ?.let { stringResource(R.string.old_search_error_return) },
                ) { store.handleEvent(Event.ReturnDateChanged(it)) }
                // Each tap emits a whole new Passengers value copied from the current one.
                Passengers(form.passengers) { store.handleEvent(Event.PassengersChanged(it)) }
                // Any passenger error shows a single generic message.
                if (state.error?.passengers != null) Text(stringResource(R.string.old_search_error_passengers))
                Row {
                    // The four classes are drawn as one row; a choice shows as selected when it
                    // equals form.tripClass.
                    listOf(
                        TripClass.Eco to R.string.old_search_economy,
                        TripClass.EcoPremium to R.string.old_search_premium_economy,
                        TripClass.Business to R.string.old_search_business,
                        TripClass.First to R.string.old_search_first,
                    ).forEach { (tripClass, label) ->
                        Choice(label, form.tripClass == tripClass) { store.handleEvent(Event.TripClassChanged(tripClass)) }
                    }
                }
                // The button only asks for validation. Whether the offers list opens depends on
                // the view model raising openOffersList.
                TransactionButton(modifier = Modifier.fillMaxWidth(), onClick = { store.handleEvent(Event.SearchClicked) }) {
                    Text(stringResource(R.string.old_search_submit))
                }
            }
        }
    }
}

/**
 * Joins the destination's display items with spaces, so the items "Warsaw" and "WAW" become
 * "Warsaw WAW".
 */
private fun Destination.label(): String = displayItems.joinToString(" ")

/**
 * The row and its radio button share one onClick, so tapping the label or the button does the same
 * thing.
 */
@Composable
private fun Choice(label: Int, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick).padding(end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Text(stringResource(label))
    }
}

/**
 * Shows a read-only field that behaves like a button: tapping anywhere on it runs onClick.
 */
@Composable
private fun ClickableField(icon: ImageVector, label: String, value: String?, error: String?, onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth()) {
        FormField(
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            leadingIcon = { Icon(icon, contentDescription = null) },
            label = label,
            value = value,
            supportingText = error,
        )
        // Drawn after FormField with matchParentSize, this empty Box lies on top of the whole
        // field and takes its taps.
        Box(Modifier.matchParentSize().clickable(onClick = onClick))
    }
}

@Composable
private fun DateField(label: String, date: LocalDate?, error: String?, onPicked: (LocalDate) -> Unit) {
    // The dialog needs a Context, which is read during composition because the click lambda is not
    // composable.
    val context = LocalContext.current
    ClickableField(Icons.Default.DateRange, label, date?.toString(), error) {
        // With no date set, the picker opens at today's date, converted from java.time to a
        // kotlinx LocalDate.
        val shown = date ?: java.time.LocalDate.now().let { LocalDate(it.year, it.monthValue, it.dayOfMonth) }
        // DatePickerDialog counts months from 0, so monthNumber 3 opens the dialog at 2, and
        // picking month 2 gives back 3 through the month + 1.
        DatePickerDialog(context, { _, year, month, day -> onPicked(LocalDate(year, month + 1, day)) }, shown.year, shown.monthNumber - 1, shown.dayOfMonth).show()
    }
}

@Composable
private fun Passengers(passengers: SearchForm.Passengers, onChanged: (SearchForm.Passengers) -> Unit) {
    listOf(
        R.string.old_search_adults to passengers.adultsNumber,
        R.string.old_search_children to passengers.childrenNumber,
        R.string.old_search_infants to passengers.infantsNumber,
    ).forEachIndexed { index, (label, count) ->
        val set = { value: Int ->
            onChanged(
                when (index) {
                    // The index picks the field to change, so it must follow the list order above:
                    // 0 is adults, 1 is children and anything else is infants.
                    0 -> passengers.copy(adultsNumber = value)
                    1 -> passengers.copy(childrenNumber = value)
                    else -> passengers.copy(infantsNumber = value)
                }
            )
        }
        val name = stringResource(label)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight pushes both buttons to the row's end.
            Text("$name: $count", Modifier.weight(1f))
            // Minus does nothing at 0, so a count never goes negative. Plus has no upper limit on
            // this screen.
            TextButton(onClick = { if (count > 0) set(count - 1) }) { Text("−") }
            TextButton(onClick = { set(count + 1) }) { Text("+") }
        }
    }
}
