/*
 * Renders the booking form screen from its contract state: a web view hosting the form page, or an
 * error panel. Navigation, loading errors, retry and close go out through the callbacks, so this
 * composable keeps no state of its own.
 */
package com.lorrerio.v2.flightsv3.presentation.bookingform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.lorrerio.v2.flightsv3.presentation.R

/**
 * The booking form page in a [BookingFormWebView], built again when the login status changes; on
 * a loading error, the error with retry and close.
 */
@Composable
fun ModernBookingForm(
    modifier: Modifier = Modifier,
    state: ModernBookingFormContract.State,
    onNavigateToHomeScreen: () -> Unit,
    onNavigateToSearchResult: () -> Unit,
    onNavigateToMyTrips: (String?, String?) -> Unit,
    onUserStatusChange: () -> Unit,
    onCloseClick: () -> Unit,
    onLoadingError: () -> Unit,
    onRetryInitialization: () -> Unit,
) {
    when (state) {
        is ModernBookingFormContract.State.BookingForm -> {
            // The effect is keyed on state, so onUserStatusChange runs once for each distinct
            // state that arrives with the flag set.
            if (state.userStatusChanged) LaunchedEffect(state) { onUserStatusChange() }
            // AndroidView calls its factory only once per composition slot, so keying on url and
            // login status discards the old web view and builds a fresh one when either changes.
            key(state.url, state.isUserLoggedIn) {
                // analyticsData and the callbacks are read only when the factory runs; a change to
                // them alone does not rebuild the view.
                AndroidView(
                    modifier = modifier.fillMaxSize().testTag("BookingFormWebView"),
                    factory = { context ->
                        BookingFormWebView(
                            context = context,
                            analyticsData = state.analyticsData,
                            isUserLoggedIn = state.isUserLoggedIn,
                            url = state.url,
                            navigateToHomeScreen = onNavigateToHomeScreen,
                            navigateToSearchResultScreen = onNavigateToSearchResult,
                            navigateToMyTripScreen = onNavigateToMyTrips,
                            appId = context.packageName,
                            onLoadingError = onLoadingError,
                        )
                    },
                )
            }
        }
        ModernBookingFormContract.State.Error -> Column(
            modifier.fillMaxSize().padding(32.dp).testTag("BookingFormError"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.fsr_booking_form_loading_error))
            // Retry hands control back to the caller's initialization; the panel itself holds no
            // retry logic.
            Button(onClick = onRetryInitialization) { Text(stringResource(R.string.fsr_common_try_again)) }
            TextButton(onClick = onCloseClick) { Text(stringResource(R.string.fsr_booking_form_close)) }
        }
    }
}
