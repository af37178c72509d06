/*
 * Renders the search-results toolbar as a single horizontally scrolling row of chips that
 * summarises the current search. Optional sorting and filter chips come first, followed by
 * departure, arrival, trip dates, passenger count and flight class. No chip changes state itself;
 * each one passes its tap to the callback it was given, and the caller owns and updates the
 * toolbar model. The filter chip's label is built by buildFiltersLabel from a count of selected
 * filter values.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.ui.flightssearchresulttoolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.FlightLand
import androidx.compose.material.icons.filled.FlightTakeoff
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorrerio.v2.designsystem.atoms.chip.Chip
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightClass
import com.lorrerio.v2.flightsv3.presentation.common.ui.text.getFlightClassName
import com.lorrerio.v2.flightsv3.presentation.common.ui.text.getSortingName
import com.lorrerio.v2.flightsv3.presentation.searchform.ui.flightClassIcon
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FlightSearchToolbar
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FormType

@Composable
internal fun FlightSearchResultsToolbar(
    toolbar: FlightSearchToolbar,
    onOpenForm: (FormType) -> Unit,
    onFiltersOpen: () -> Unit,
    onPickDestination: (Boolean) -> Unit
) {
    // The count is remembered against the filters value, so it is recounted only when that key
    // changes, not on every recomposition. It is null when there is no filter control.
    val filtersCount = remember(toolbar.filterControl?.filters) {
        toolbar.filterControl?.filters?.countSelectedValues()
    }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(vertical = 8.dp)
            .testTag("MiniQsfToolbar"),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The null check lets the label below read sortingOptions without a safe call; with no
        // sorting options the row starts at the filter chip or the departure chip.
        if (toolbar.sortingOptions != null) {
            item {
                Chip(
                    modifier = Modifier.testTag("MiniQsfSortingOptions"),
                    leadingIcon = Icons.Filled.SwapVert,
                    label = toolbar.sortingOptions.selectedOption.type.getSortingName(),
                    onClick = { onOpenForm(FormType.Sorting) },
                )
            }
        }
        // The filter chip and the divider are added under the same check, so the divider
        // separating filtering from search criteria only appears when filters exist.
        if (toolbar.filterControl != null) {
            item {
                // A null count falls back to 0, which gives the plain title with no number.
                Chip(
                    modifier = Modifier.testTag("MiniQsfFilterList"),
                    leadingIcon = Icons.Filled.FilterList,
                    label = buildFiltersLabel(filtersCount ?: 0),
                    onClick = { onFiltersOpen() },
                )
            }
            item { FilterListDivider() }
        }
        // The label is null when no departure airport is set. onPickDestination(true) tells the
        // caller the departure side was tapped.
        item {
            Chip(
                modifier = Modifier.testTag("MiniQsfDeparture"),
                leadingIcon = Icons.Filled.FlightTakeoff,
                label = toolbar.miniSearchForm.criteria.departureAirport?.code,
                onClick = { onPickDestination(true) }
            )
        }
        // Same as the departure chip, but passes false so the caller knows the arrival side was
        // tapped.
        item {
            Chip(
                modifier = Modifier.testTag("MiniQsfArrival"),
                leadingIcon = Icons.Filled.FlightLand,
                label = toolbar.miniSearchForm.criteria.arrivalAirport?.code,
                onClick = { onPickDestination(false) }
            )
        }
        // Both dates are handed to DateChip unchanged, and a tap opens the calendar form.
        item {
            DateChip(
                modifier = Modifier.testTag("MiniQsfTripDates"),
                startDate = toolbar.miniSearchForm.criteria.departureDate,
                endDate = toolbar.miniSearchForm.criteria.arrivalDate,
                onClick = { onOpenForm(FormType.Calendar) },
            )
        }
        // Only the total passenger count is shown as a number; the breakdown is left to the
        // passengers form opened on tap.
        item {
            Chip(
                modifier = Modifier.testTag("MiniQsfPaxQuantity"),
                leadingIcon = Icons.Filled.Person,
                label = toolbar.miniSearchForm.criteria.passengers.totalPassengers.toString(),
                onClick = { onOpenForm(FormType.Passengers) },
            )
        }
        // The icon and the label both come from the same flightClass value, so they always match
        // each other.
        item {
            Chip(
                modifier = Modifier.testTag("MiniQsfClass"),
                leadingIcon = flightClassIcon(toolbar.miniSearchForm.criteria.flightClass),
                label = toolbar.miniSearchForm.criteria.flightClass.getFlightClassName(),
                onClick = { onOpenForm(FormType.FlightClass) },
            )
        }
    }
}

// Appends the number of active filters to the title when there are any.
@Composable
private fun buildFiltersLabel(count: Int): String =
    when {
        // For example, a count of 3 gives the title followed by " (3)". A count of 0, or any
        // negative value, falls to the else branch and gives the title alone.
        count > 0 ->
            "${stringResource(R.string.fsr_filters_title)} ($count)"
        else ->
            stringResource(R.string.fsr_filters_title)
    }
