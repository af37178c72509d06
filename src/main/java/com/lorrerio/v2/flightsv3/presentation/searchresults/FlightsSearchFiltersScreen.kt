/*
 * Renders the flight-search filter screen from a DataReady results state and passes every filter
 * change, clear-all, notification dismissal and back navigation to the caller's lambdas. Filter
 * data flows from state.searchToolbar.filterControl into three places: the toolbar's clear-all
 * flag, the scrollable FiltersList and the result-count button. When filterControl is null, the
 * list receives null, clear-all is hidden and the button label is empty. While paging reports
 * loading, a progress bar appears above the filters and a translucent overlay is drawn over them.
 * The screen keeps no state of its own beyond the scroll position and the remembered clear-all
 * flag.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorrerio.v2.commonUi.BaseDialogToolbar
import com.lorrerio.v2.commonUi.buttons.TransactionButton
import com.lorrerio.v2.designsystem.theme.DesignSystemColors
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.fsrPrimary50
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.Filter
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.filters.FiltersContainer
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.filters.FiltersList

/**
 * Callers may pass their own ScaffoldState so it outlives this composable; otherwise a remembered
 * one is created here.
 */
@Composable
internal fun FlightsSearchFiltersScreen(
    modifier: Modifier = Modifier,
    state: FlightSearchResultsState.DataReady,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    onFilterUpdate: (Filter) -> Unit,
    onClearAllFilters: () -> Unit,
    onFiltersNotificationClose: () -> Unit,
    onBack: () -> Unit,
) {
    // Keyed on the filters object, so hasSelectedValues() runs again only when that value changes
    // (by equality) rather than on every recomposition.
    val hasSelectedValues = remember(
        state.searchToolbar.filterControl?.filters
    ) {
        // A null filterControl or a null filters both fall back to false, which hides the
        // toolbar's clear-all action.
        state.searchToolbar.filterControl?.filters?.hasSelectedValues() ?: false
    }
    // The Scaffold's innerPadding, applied to the Column below, keeps the content clear of the top
    // bar.
    Scaffold(
        modifier = modifier
            .safeDrawingPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            BaseDialogToolbar(
                modifier = Modifier
                    .statusBarsPadding(),
                navigateUp = onBack,
                title = stringResource(R.string.fsr_filters_title),
                clearAll = hasSelectedValues,
                clearFilters = onClearAllFilters
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The bar is a sibling placed before the Box inside the Column, so it pushes the
            // filters down rather than covering them.
            if (state.pagingControl.isLoading()) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.fsrPrimary50
                )
            }

            // Children of a Box stack, so the loading overlay declared after FiltersContainer is
            // drawn on top of it.
            Box(
                modifier = Modifier, contentAlignment = Alignment.Center
            ) {
                FiltersContainer {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // weight(1f) gives the scrolling list only the height left after the
                        // button is measured, so the button stays pinned below while just the list
                        // scrolls.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .verticalScroll(state = rememberScrollState())
                                .background(DesignSystemColors.background),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The filters are passed through even when null; notification
                            // visibility falls back to false when filterControl is missing.
                            FiltersList(
                                filters = state.searchToolbar.filterControl?.filters,
                                onFilterUpdate = onFilterUpdate,
                                onFiltersInfoClose = onFiltersNotificationClose,
                                filtersInfoVisible = state.searchToolbar.filterControl?.notificationVisible
                                    ?: false
                            )
                        }
                        // Confirming only navigates back, because each change has already been
                        // reported through onFilterUpdate; there is no separate apply step here.
                        TransactionButton(
                            onClick = { onBack() },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                                .height(48.dp),
                            colors = ButtonDefaults.outlinedButtonColors(
                                backgroundColor = DesignSystemColors.primary,
                                contentColor = DesignSystemColors.background,
                            )
                        ) {
                            // With no filterControl or no totalResults the label falls back to an
                            // empty string, yet the button still navigates back.
                            Text(
                                text = state.searchToolbar.filterControl?.filters?.totalResults?.let {
                                    // toInt() only picks the plural category. The untruncated
                                    // count is passed as the format argument (as a Long, which
                                    // %d takes), so 1 uses the singular form and 25 the other.
                                    pluralStringResource(
                                        R.plurals.fsr_filters_show_offers,
                                        it.toInt(),
                                        it.toLong()
                                    )
                                } ?: ""
                            )
                        }
                    }
                }

                // Blocks interaction with the filters while results are loading
                if (state.pagingControl.isLoading()) {
                    // This uses the same isLoading() check as the progress bar, so the bar and the
                    // overlay appear and disappear together; fillMaxSize makes the overlay cover
                    // the whole Box.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(DesignSystemColors.overlay.copy(alpha = 0.4f))
                            .clickable(enabled = false, onClick = {})
                    )
                }
            }
        }
    }
}
