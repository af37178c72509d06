/*
 * Draws the flight search form as a stateless screen. Every shown value comes in as a parameter,
 * and every tap goes out through a callback, so the caller owns the state and must pass updated
 * values back to see changes. A weighted, scrollable inner column holds the fields. Below it, the
 * validation messages and the search button stay fixed at the bottom. Error enums become localized
 * text through a private extension, and field icons go through the shared dimmed Image helper.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material.icons.rounded.FlightLand
import androidx.compose.material.icons.rounded.FlightTakeoff
import androidx.compose.material.icons.rounded.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.commonUi.buttons.TransactionButton
import com.lorrerio.v2.commonUi.calendar.BaseCalendar
import com.lorrerio.v2.commonUi.ext.resourceExt
import com.lorrerio.v2.flightsv3.presentation.fsrBackground
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightClass
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.common.models.Passengers
import com.lorrerio.v2.flightsv3.presentation.common.ui.text.getFlightClassName
import com.lorrerio.v2.flightsv3.presentation.searchform.models.FSFormType
import com.lorrerio.v2.flightsv3.presentation.searchform.models.ValidationError
import com.lorrerio.v2.flightsv3.presentation.searchform.ui.calendar.FlightDateField
import kotlinx.collections.immutable.ImmutableList
import kotlinx.datetime.LocalDate

/**
 * Builds the search form from caller-held values and reports edits only through callbacks. The
 * values padding is applied around the whole screen, and the inner column adds another 16dp on the
 * start, top and end, so by default the fields sit 32dp from the sides. Departure and arrival
 * dates are handed to the date field as strings, and a null date stays null rather than becoming
 * text. Validation errors are shown in list order, and an empty list shows nothing.
 */
@Composable
fun FSMainContent(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
    departureAirport: String?,
    departureDate: LocalDate?,
    arrivalAirport: String?,
    arrivalDate: LocalDate?,
    flightType: FlightType,
    flightClass: FlightClass,
    passengers: Passengers,
    onOpenForm: (FSFormType) -> Unit,
    onFlightSearchClick: () -> Unit,
    onDestinationReplace: () -> Unit,
    pickDestination: (isDeparture: Boolean) -> Unit,
    onDateChange: (BaseCalendar.Selection) -> Unit,
    onFlightTypeChange: (FlightType) -> Unit,
    validationErrors: ImmutableList<ValidationError>,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.fsrBackground)
            .padding(values),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column only the height left over after the errors and the button
        // are measured. This keeps them on screen, and it also gives verticalScroll a bounded
        // height to scroll within.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FlightTypeRadioGroup(
                selectedFlightType = flightType,
                onFlightTypeChange = onFlightTypeChange
            )

            Spacer(modifier = Modifier.height(22.dp))

            // The field column and the swap icon have weights 0.8 and 0.1. Weights are shared in
            // proportion, so they get about 8/9 and 1/9 of the row width.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Column(
                    modifier = Modifier.weight(.8f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Both airport fields go through pickDestination. true marks the departure
                    // field and false the arrival field, so the caller can tell which one to fill.
                    FormField(
                        modifier = Modifier.testTag("DepartureField"),
                        value = departureAirport,
                        label = stringResource(id = R.string.fsr_qsf_place_search_departure),
                        icon = {
                            Image(
                                vector = Icons.Rounded.FlightTakeoff,
                            )
                        },
                        onClick = {
                            pickDestination(true)
                        },
                    )

                    Spacer(modifier = Modifier.height(26.dp))

                    FormField(
                        modifier = Modifier.testTag("ArrivalField"),
                        value = arrivalAirport,
                        label = stringResource(id = R.string.fsr_qsf_place_search_arrival),
                        icon = {
                            Image(
                                vector = Icons.Rounded.FlightLand,
                            )
                        },
                        onClick = {
                            pickDestination(false)
                        },
                    )
                }

                // Tapping this icon only calls onDestinationReplace. Any swap of the two airports
                // has to happen in the caller's state and come back as new parameters.
                Icon(
                    modifier = Modifier
                        .weight(.1f)
                        .padding(start = 14.dp)
                        .clickable(onClick = onDestinationReplace),
                    imageVector = Icons.Filled.SwapVert,
                    contentDescription = null
                )
            }

            Spacer(modifier = Modifier.height(26.dp))



            // LocalDate.toString gives ISO text in year-month-day order. The callback's Selection
            // is passed on to the caller unchanged.
            FlightDateField(
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                flightType = flightType,
                departureDate = departureDate?.toString(),
                arrivalDate = arrivalDate?.toString(),
                onDateChange = { newValue ->
                    onDateChange(newValue)
                },
            )

            Spacer(modifier = Modifier.height(26.dp))

            // The count is formatted with a plurals resource, so the wording follows the locale's
            // plural rules for totalPassengers. Tapping asks the caller to open the passengers
            // form rather than editing here.
            FormField(
                value = passengers.totalPassengers.resourceExt(id = R.plurals.fsr_qsf_flights_passengers_count),
                label = stringResource(R.string.fsr_qsf_flights_passengers),
                icon = {
                    Image(
                        vector = Icons.Rounded.Person,
                    )
                },
                onClick = {
                    onOpenForm(FSFormType.Passengers)
                },
            )

            Spacer(modifier = Modifier.height(26.dp))

            // The icon comes from flightClassIcon(flightClass), so it changes with the selected
            // class. Tapping opens the class picker through onOpenForm.
            FormField(
                value = flightClass.getFlightClassName(),
                label = stringResource(R.string.fsr_qsf_flight_class_picker_title),
                icon = {
                    Image(
                        vector = flightClassIcon(flightClass),
                    )
                },
                onClick = {
                    onOpenForm(FSFormType.FlightClass)
                },
            )

            Spacer(modifier = Modifier.height(16.dp))

        } // end of scrollable column

        // This sits outside the scroll area, so each message stays visible just above the button
        // however long the form is. Each error is mapped to text while composing.
        validationErrors.forEach { error ->
            ErrorItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                error = error.toMessage()
            )
        }

        // The button's only content is a search icon. Tapping calls onFlightSearchClick without
        // checking the fields here, so any validation is left to the caller, which sends back
        // validationErrors.
        TransactionButton(
            modifier = Modifier
                .padding(16.dp)
                .height(48.dp)
                .testTag("SearchButton"),
            onClick = onFlightSearchClick
        ) {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = null
            )
        }
    }
}

/**
 * Shared icon helper for the form fields. It tints the vector with the current content color at
 * 60% alpha, so the icons look dimmer than the text beside them. It sets no content description.
 */
@Composable
internal fun Image(vector: ImageVector) {
    Icon(
        imageVector = vector,
        contentDescription = null,
        tint = LocalContentColor.current.copy(alpha = 0.6f),
    )
}

/**
 * This is composable because stringResource reads resources from the composition. The when is used
 * as an expression with no else branch, so it compiles only while every ValidationError case is
 * handled, and a new case needs its own branch here.
 */
@Composable
private fun ValidationError.toMessage(): String = when (this) {
    ValidationError.EmptyDepartureAirportField -> stringResource(R.string.fsr_qsf_flights_departure_empty)
    ValidationError.EmptyArrivalAirportField -> stringResource(R.string.fsr_qsf_flights_arrival_empty)
    // This message is used when the same place is picked for both departure and arrival.
    ValidationError.DepartureAirportEqualsArrivalAirportField -> stringResource(R.string.fsr_qsf_flights_error_same_arrival_departure_places_label)
    ValidationError.EmptyDepartureDateField -> stringResource(R.string.fsr_qsf_flights_departure_date_empty)
    ValidationError.EmptyArrivalDateField -> stringResource(R.string.fsr_qsf_flights_arrival_date_empty)
    // The incorrect-date errors are separate from the empty-date ones, so each kind of problem
    // gets its own message.
    ValidationError.IncorrectDepartureDateField -> stringResource(R.string.fsr_qsf_flights_departure_date_incorrect)
    ValidationError.IncorrectArrivalDateField -> stringResource(R.string.fsr_qsf_flights_arrival_date_incorrect)
}
