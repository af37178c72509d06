/*
 * Shows the no-results state for flight search. The caller's toolbar goes first, then a full-width
 * Lottie error panel with two action buttons. Unlike the connection error, the toolbar here is
 * required and the panel gets a second button.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorrerio.v2.flightsv3.presentation.R
import com.lorrerio.v2.flightsv3.presentation.fsrBackground
import com.lorrerio.v2.flightsv3.presentation.searchresults.error.ui.LottieAnimationError

/**
 * Both callbacks are only passed on to the panel's buttons and are never called here directly.
 */
@Composable
fun FlightsNotFoundErrorContent(
    modifier: Modifier = Modifier,
    onPickDestination: () -> Unit,
    onDateChange: () -> Unit,
    toolbar: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The toolbar is emitted before the panel, so it stays at the top.
        toolbar()
        // The primary button shows the change-date text and fires onDateChange, and the second
        // button shows the departure-airport text and fires onPickDestination.
        LottieAnimationError(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.fsrBackground)
                .padding(32.dp),
            title = stringResource(id = R.string.fsr_search_results_no_results_title),
            message = stringResource(id = R.string.fsr_search_results_no_results_description),
            btnText = stringResource(id = R.string.fsr_common_change_date),
            res = R.raw.lottie_not_found,
            onButtonClick = onDateChange,
            secondButtonText = stringResource(id = R.string.fsr_change_departure_airport),
            onSecondButtonClick = onPickDestination
        )
    }
}
