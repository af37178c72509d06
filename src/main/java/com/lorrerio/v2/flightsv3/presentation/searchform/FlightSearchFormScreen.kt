/*
 * Renders the flight search form from view-model state collected through Orbit, choosing an error,
 * idle or ready layout by the state's subtype. The public entry wires view-model methods into
 * callbacks, and the ready layout wraps the main form in a modal bottom sheet that shows the
 * passengers or flight-class picker named by activeForm. Navigation to results is a one-shot
 * handshake: a flag in the state triggers the navigation callback, which is followed by a consume
 * call on the view model. Sheet visibility and activeForm are kept paired in both directions, so
 * state drives the sheet and a hidden sheet reports back through onCloseForm.
 */
package com.lorrerio.v2.flightsv3.presentation.searchform

import android.annotation.SuppressLint
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.lorrerio.v2.commonUi.EskyScreen
import com.lorrerio.v2.commonUi.calendar.BaseCalendar
import com.lorrerio.v2.designsystem.atoms.bottomsheet.StyledBottomSheet
import com.lorrerio.v2.designsystem.theme.DesignSystemColors
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightClass
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.common.models.Passengers
import com.lorrerio.v2.flightsv3.presentation.common.ui.FSScaffold
import com.lorrerio.v2.flightsv3.presentation.searchform.models.FSFormType
import com.lorrerio.v2.flightsv3.presentation.searchform.ui.FSIdleContent
import com.lorrerio.v2.flightsv3.presentation.searchform.ui.FSMainContent
import com.lorrerio.v2.flightsv3.presentation.searchform.ui.bottomsheets.FlightClassBottomSheet
import com.lorrerio.v2.flightsv3.presentation.searchform.ui.bottomsheets.passengers.PassengersBottomSheet
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState

/**
 * The onSearchFlights parameter here is the navigation callback, while the form below gets
 * viewModel::validateForm for its search button, so the two names mean different things at each
 * level.
 */
@Composable
fun FlightSearchFormScreen(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    viewModel: FlightSearchFormViewModel,
    onSearchFlights: () -> Unit,
    onBack: () -> Unit,
    pickDestination: (Boolean) -> Unit
) {
    // Each new state the view model emits recomposes this screen through this State holder.
    val state = viewModel.collectAsState()

    // Keyed on the whole state value, so the effect restarts whenever a state differs by equality,
    // not just when the navigation flag changes.
    LaunchedEffect(state.value) {
        val value = state.value
        if (value is FlightSearchFormState.SearchCriteriaFormState) {
            if (value.navigateToSearchResults) {
                onSearchFlights()
                // The consume call follows navigation so the view model can clear the flag; while
                // navigateToSearchResults stays true, any later state value restarts this effect
                // and calls onSearchFlights again.
                viewModel.consumeNavigateToSearchResults()
            }
        }
    }

    // The search action reaches only validateForm, so navigation happens solely through the
    // navigateToSearchResults flag handled above.
    FlightSearchForm(
        isDarkTheme = isDarkTheme,
        state = state.value,
        onSearchFlights = viewModel::validateForm,
        onBack = onBack,
        onFlightClassChange = viewModel::setFlightClass,
        onPassengersChange = viewModel::setPassengers,
        onOpenForm = viewModel::openForm,
        onPassengersSearch = viewModel::applyPassengersSearchCriteria,
        onCloseForm = viewModel::closeForm,
        onPickDestination = pickDestination,
        onFlightDateChange = viewModel::setFlightDate,
        onReplaceDestination = viewModel::replaceFlightDestinationCriteria,
        onFlightTypeChange = viewModel::setFlightType
    )
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
private fun FlightSearchForm(
    isDarkTheme: Boolean,
    state: FlightSearchFormState,
    onSearchFlights: () -> Unit,
    onBack: () -> Unit,
    onFlightClassChange: (FlightClass) -> Unit,
    onPassengersChange: (Passengers) -> Unit,
    onOpenForm: (FSFormType) -> Unit,
    onPassengersSearch: () -> Unit,
    onCloseForm: () -> Unit,
    onPickDestination: (Boolean) -> Unit,
    onFlightDateChange: (BaseCalendar.Selection) -> Unit,
    onReplaceDestination: () -> Unit,
    onFlightTypeChange: (FlightType) -> Unit,
) {
    // The scaffold state is remembered above the when, so it survives switches between the error,
    // idle and ready branches.
    val scaffoldState = rememberScaffoldState()
    EskyScreen(isDarkTheme = isDarkTheme) {
        when (state) {
            is FlightSearchFormState.Error -> FSErrorContent(state, scaffoldState, onBack)
            FlightSearchFormState.Idle -> FSIdleContent(scaffoldState, onBack)
            is FlightSearchFormState.SearchCriteriaFormState -> FlightSearchFormReadyScreen(
                scaffoldState,
                state,
                onSearchFlights,
                onBack,
                onFlightClassChange,
                onPassengersChange,
                onPassengersSearch,
                onOpenForm,
                onCloseForm,
                onPickDestination,
                onFlightDateChange,
                onReplaceDestination,
                onFlightTypeChange
            )

            else -> Unit
        }
    }
}

/**
 * Hosts the picker sheet and the main form, and turns the criteria's airports into display labels
 * for FSMainContent.
 */
@Composable
private fun FlightSearchFormReadyScreen(
    scaffoldState: ScaffoldState,
    state: FlightSearchFormState.SearchCriteriaFormState,
    onSearchFlights: () -> Unit,
    onBack: () -> Unit,
    onFlightClassChange: (FlightClass) -> Unit,
    onPassengersChange: (Passengers) -> Unit,
    onPassengersSearch: () -> Unit,
    onOpenForm: (FSFormType) -> Unit,
    onCloseForm: () -> Unit,
    onPickDestination: (Boolean) -> Unit,
    onFlightDateChange: (BaseCalendar.Selection) -> Unit,
    onReplaceDestination: () -> Unit,
    onFlightTypeChange: (FlightType) -> Unit,
) {
    // show and hide are suspend calls; launching them here rather than in the effect's own
    // coroutine means a started animation is not cancelled when activeForm changes again and the
    // effect restarts.
    val coroutineScope = rememberCoroutineScope()

    // skipHalfExpanded makes the sheet go straight between Hidden and Expanded, with no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Keep the bottom sheet in sync with the active form
    LaunchedEffect(state.activeForm) {
        if (state.activeForm != null) coroutineScope.launch { sheetState.show() }
        else coroutineScope.launch { sheetState.hide() }
    }

    // This runs on first composition too, because the sheet starts Hidden, so onCloseForm is
    // called once on entry. It also runs after the user swipes or taps the sheet away and after a
    // programmatic hide, letting the view model clear activeForm.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            onCloseForm()
        }
    }

    // When activeForm becomes null the sheet content turns empty at once, while the hide animation
    // is still running.
    StyledBottomSheet(
        backgroundColor = DesignSystemColors.sheetBackground,
        sheetState = sheetState,
        sheetContent = {
            when (val form = state.activeForm) {
                is FlightSearchFormState.Form.PaxForm -> PassengersBottomSheet(
                    formState = form.state,
                    errors = form.passengersErrors,
                    onSearch = { onPassengersSearch() },
                    onPassengersApply = { onPassengersChange(it.passengers) },
                )

                is FlightSearchFormState.Form.FlightClassForm -> FlightClassBottomSheet(
                    flightClass = form.flightClass,
                    onFlightClassSelected = onFlightClassChange,
                )

                else -> Unit
            }
        },
        mainContent = {
            FSScaffold(
                scaffoldState = scaffoldState,
                title = stringResource(R.string.fsr_qsf_search_title),
                onBack = onBack,
                content = { paddingValues ->

                    val origin =
                        formatAirportLabel(
                            state.searchCriteria.departureAirport?.cityName,
                            state.searchCriteria.departureAirport?.code
                        )

                    val destination =
                        formatAirportLabel(
                            state.searchCriteria.arrivalAirport?.cityName,
                            state.searchCriteria.arrivalAirport?.code
                        )

                    FSMainContent(
                        values = paddingValues,
                        departureAirport = origin,
                        departureDate = state.searchCriteria.departureDate,
                        arrivalAirport = destination,
                        arrivalDate = state.searchCriteria.arrivalDate,
                        flightType = state.searchCriteria.flightType,
                        flightClass = state.searchCriteria.flightClass,
                        passengers = state.searchCriteria.passengers,
                        onOpenForm = onOpenForm,
                        onFlightSearchClick = { onSearchFlights() },
                        onDestinationReplace = onReplaceDestination,
                        pickDestination = onPickDestination,
                        onDateChange = onFlightDateChange,
                        onFlightTypeChange = onFlightTypeChange,
                        validationErrors = state.validationErrors
                    )
                }
            )
        },
    )
}

/**
 * Shows the failure's message in red text under the usual search title and back action.
 */
@Composable
private fun FSErrorContent(
    state: FlightSearchFormState.Error,
    scaffoldState: ScaffoldState,
    onBack: () -> Unit,
) {
    val throwable = state.throwable
    FSScaffold(
        scaffoldState = scaffoldState,
        title = stringResource(R.string.fsr_qsf_search_title),
        onBack = onBack,
        content = {
            Row(modifier = Modifier.fillMaxWidth()) {
                Box(contentAlignment = Alignment.Center) {
                    // Kotlin string templates render a null message as the text null, so a
                    // throwable without a message shows "Error. null".
                    Text(text = "Error. ${throwable.message}", color = Color.Red)
                }
            }
        }
    )
}

/**
 * Builds labels such as ("Paris", "CDG") to "Paris(CDG)" with no space, and (null, "CDG") to
 * "(CDG)". Only when both parts are null does FSMainContent receive null instead of a label.
 */
private fun formatAirportLabel(cityName: String?, airportCode: String?) = when {
    cityName == null && airportCode == null -> null
    else -> "${cityName.orEmpty()}(${airportCode.orEmpty()})"
}
