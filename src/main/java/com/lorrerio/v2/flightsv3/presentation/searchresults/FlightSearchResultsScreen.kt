/*
 * Shows the flight search results screen from an Orbit view model's state and routes each user
 * action back to a view-model handler. The public composable collects the state and keeps the view
 * model's lifecycle observer registered on the current lifecycle owner. It then passes the state
 * and callbacks to a private stateless composable. That composable picks one of three top-level
 * layouts: idle content, the filters screen when the data-ready toolbar reports its filters open,
 * or a bottom-sheet scaffold whose sheet and body depend on the active form and the state variant.
 * A calendar dialog is drawn alongside the scaffold whenever the active form is a calendar form.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import com.lorrerio.v2.commonUi.calendar.BaseCalendar
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightClass
import com.lorrerio.v2.flightsv3.presentation.common.models.Passengers
import com.lorrerio.v2.flightsv3.presentation.searchform.ui.bottomsheets.FlightClassBottomSheet
import com.lorrerio.v2.flightsv3.presentation.searchform.ui.bottomsheets.passengers.PassengersBottomSheet
import com.lorrerio.v2.flightsv3.presentation.searchform.ui.calendar.FlightSearchCalendarDialog
import com.lorrerio.v2.flightsv3.presentation.searchresults.error.ConnectionErrorContent
import com.lorrerio.v2.flightsv3.presentation.searchresults.error.FlightsNotFoundErrorContent
import com.lorrerio.v2.flightsv3.presentation.searchresults.error.NoDataErrorContent
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.Form
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FormType
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.Filter
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging.PageError
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.sorting.SortingOption
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.FSRIdleContent
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.FSRPagingContent
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.bottomsheets.SortingBottomSheet
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.flightssearchresulttoolbar.FlightSearchResultsToolbar
import org.orbitmvi.orbit.compose.collectAsState

@Composable
internal fun FlightSearchResultsScreen(
    viewModel: FlightSearchResultsViewModel,
    onSubmit: (departure: String, arrival: String, additionalParams: String?) -> Unit,
    onPickDestination: (Boolean) -> Unit,
    onBack: () -> Unit,
) {
    // Each new state emitted by the view model's container triggers a recomposition of everything
    // below.
    val state by viewModel.collectAsState()
    val scaffoldState = rememberScaffoldState()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so a new owner causes removal from the old lifecycle and
    // registration on the new one. Without onDispose, the observer would stay attached after the
    // screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        // The observer is read once inside the effect, so the same instance is both added and
        // removed.
        val lifecycleObserver = viewModel.queryIdWatchdogWithLifecycleObserver

        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }

    FlightSearchResults(
        state = state,
        scaffoldState = scaffoldState,
        onSubmit = onSubmit,
        onSortingSelected = viewModel::handleSortersSetEvent,
        onFiltersOpened = viewModel::handleFiltersOpenEvent,
        onFilterUpdated = viewModel::handleFilterUpdateEvent,
        onFiltersClearAll = viewModel::handleFiltersClearAllEvent,
        onFiltersCloseNotification = { viewModel.handleFiltersCloseNotification("TravelTimeDeparture") },
        onFiltersClosed = viewModel::handleFiltersCloseEvent,
        onBottomSheetFormOpened = viewModel::openForm,
        onCloseForm = viewModel::closeForm,
        onPickDestination = onPickDestination,
        onFlightDateChanged = viewModel::setFlightDateCriteria,
        onFlightClassChanged = viewModel::setFlightClassCriteria,
        onPassengersChanged = viewModel::setPassengers,
        onPassengersSearchSubmitted = viewModel::setPassengersSearchCriteria,
        onScrollPositionChanged = viewModel::handleScrollListEvent,
        onRestart = viewModel::resetSearch,
        onSearchResultsOutdated = viewModel::handleSearchResultsOutdatedEvent,
        onForceScrollConsumed = viewModel::handleForceScrollListToTopConsumed,
        onBack = onBack,
    )
}

/**
 * Stateless counterpart of the public screen: it decides only what to draw from the state it is
 * given, and every change goes out through the callbacks.
 */
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
private fun FlightSearchResults(
    state: FlightSearchResultsState,
    scaffoldState: ScaffoldState,
    onSubmit: (departure: String, arrival: String, additionalParams: String?) -> Unit,
    onSortingSelected: (SortingOption.Type) -> Unit,
    onFiltersOpened: () -> Unit,
    onFilterUpdated: (Filter) -> Unit,
    onFiltersClearAll: () -> Unit,
    onFiltersCloseNotification: () -> Unit,
    onFiltersClosed: () -> Unit,
    onBottomSheetFormOpened: (FormType) -> Unit,
    onCloseForm: () -> Unit,
    onPickDestination: (Boolean) -> Unit,
    onFlightDateChanged: (BaseCalendar.Selection) -> Unit,
    onFlightClassChanged: (FlightClass) -> Unit,
    onPassengersChanged: (Passengers) -> Unit,
    onPassengersSearchSubmitted: () -> Unit,
    onScrollPositionChanged: (Int) -> Unit,
    onRestart: () -> Unit,
    onSearchResultsOutdated: () -> Unit,
    onForceScrollConsumed: () -> Unit,
    onBack: () -> Unit,
    ) {
    // Only forms that are Form.BottomSheet produce sheet content. A null active form, a calendar
    // form or any other form gives an empty sheet.
    val sheetContent: @Composable (ColumnScope.() -> Unit) = {
        when (val sheet = (state.activeForm as? Form.BottomSheet)) {
            is Form.Sorting -> SortingBottomSheet(
                options = sheet.sortingOptions,
                onSortingOptionSelected = onSortingSelected,
            )
            is Form.FlightClassForm -> FlightClassBottomSheet(
                flightClass = sheet.flightClass,
                onFlightClassSelected = onFlightClassChanged,
            )
            is Form.PaxForm -> PassengersBottomSheet(
                formState = sheet.state,
                errors = sheet.passengersErrors,
                onSearch = onPassengersSearchSubmitted,
                onPassengersApply = { paxWithError -> onPassengersChanged(paxWithError.passengers) },
            )
            else -> {}
        }
    }

    // Emits nothing when the state has no search toolbar. Each content variant receives this
    // lambda and decides where to place the toolbar.
    val toolbar: @Composable () -> Unit = {
        state.searchToolbar?.let { searchToolbarState ->
            FlightSearchResultsToolbar(
                toolbar = searchToolbarState,
                onOpenForm = onBottomSheetFormOpened,
                onFiltersOpen = onFiltersOpened,
                onPickDestination = onPickDestination,
            )
        }
    }

    // Non-null only while the active form is a calendar form, in which case the date dialog is
    // shown at the scaffold level.
    val calendarForm = (state.activeForm as? Form.CalendarForm)

    val content: @Composable (PaddingValues) -> Unit = {
        Column(
            modifier = Modifier.padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Data-ready states show the paged list and error states show a page chosen by the
            // error kind. Any other variant leaves the column empty.
            when (state) {
                is FlightSearchResultsState.DataReady -> FSRPagingContent(
                    modifier = Modifier.testTag("ResultsList"),
                    state = state,
                    toolbar = toolbar,
                    onScrollList = onScrollPositionChanged,
                    onSubmit = onSubmit,
                    onSearchResultsOutdated = onSearchResultsOutdated,
                    onForceScrollListToTopConsumed = onForceScrollConsumed,
                )
                is FlightSearchResultsState.Error -> when (state.pageError) {
                    // Besides the toolbar, this page offers two recoveries: picking a destination,
                    // always called with true, or opening the calendar form. Opening the calendar
                    // sets the active form, so the next state shows the calendar dialog below.
                    PageError.FlightsNotFound -> FlightsNotFoundErrorContent(
                        toolbar = toolbar,
                        onPickDestination = { onPickDestination(true) },
                        onDateChange = { onBottomSheetFormOpened(FormType.Calendar) }
                    )
                    // The no-data and connection-failure pages both restart through the same
                    // resetSearch handler.
                    PageError.NoData -> NoDataErrorContent(onRestart = onRestart, searchToolbar = toolbar)
                    PageError.ConnectionFailure -> ConnectionErrorContent(onRetryClick = onRestart, content = toolbar)
                    else -> {}
                }
                else -> {}
            }
        }
    }

    // The idle state replaces everything, so no calendar dialog or bottom sheet can appear while
    // idle.
    if (state is FlightSearchResultsState.Idle) {
        FSRIdleContent(scaffoldState = scaffoldState, onBack = onBack)
    } else if (state is FlightSearchResultsState.DataReady && state.hasActiveFilters) {
        FlightsSearchFiltersScreen(
            state = state,
            onFilterUpdate = onFilterUpdated,
            onClearAllFilters = onFiltersClearAll,
            onFiltersNotificationClose = onFiltersCloseNotification,
            onBack = onFiltersClosed,
        )
    } else {
        // Drawn only in the scaffold branch, before the scaffold is emitted. Cancelling the dialog
        // closes the form, which clears calendarForm on the next state.
        calendarForm?.let {
            FlightSearchCalendarDialog(
                flightType = calendarForm.flightType,
                startDate = calendarForm.departureDate,
                endDate = calendarForm.returnDate,
                onDateChange = onFlightDateChanged,
                onCancel = onCloseForm,
                isFromSelection = true,
            )
        }

        // Receives the full state, the sheet content and the column content. Closing the sheet
        // goes to closeForm.
        FlightSearchResultsBottomSheet(
            state = state,
            scaffoldState = scaffoldState,
            onBottomSheetFormClose = onCloseForm,
            onBack = onBack,
            sheetContent = sheetContent,
            content = content,
        )
    }
}

/**
 * True only when the toolbar exists, has a filter control and that control says its filters are
 * open. If the toolbar or filter control is missing, the result is false.
 */
private val FlightSearchResultsState.DataReady.hasActiveFilters: Boolean
    get () = this.searchToolbar?.filterControl?.isFiltersOpen ?: false
