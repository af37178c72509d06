/*
 * Registers the booking form destination in a navigation graph. For each visit it reads the route
 * arguments, gets a view model built from them, and passes the screen callbacks. Back and
 * search-results navigation stay inside this nav controller. Home, My Trips and Login are handed
 * to the caller as activity-level destinations.
 */
package com.lorrerio.v2.flightsv3.presentation.bookingform.navigation

import android.content.Intent
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.lorrerio.v2.flightsv3.presentation.bookingform.ModernBookingFormScreen
import com.lorrerio.v2.flightsv3.presentation.bookingform.ModernBookingFormViewModel
import com.lorrerio.v2.flightsv3.presentation.navigation.FlightActivityDestination
import androidx.navigation.compose.composable
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

fun NavGraphBuilder.flightBookingForm(
    onBack: () -> Unit,
    navController: NavHostController,
    onActivityDestination: (FlightActivityDestination) -> Unit
) {
    // The two placeholders in the route are filled from the same navigation arguments that
    // NavArg.fromBundle reads back from the entry's bundle.
    composable(
        route = "flightsV3/FlightBookingForm/{bookingFormUrl}/{webViewDisplayMode}",
        arguments = FlightBookingForm.NavArg.argumentTypes
    ) { backStackEntry ->
        val navArg = FlightBookingForm.NavArg.fromBundle(backStackEntry.arguments)

        // Koin passes these by position, so the view model receives the booking form URL first and
        // the display mode second.
        // The view model is scoped to this back stack entry, so later lookups return the same
        // instance until the destination is popped.
        val viewModel = getViewModel<ModernBookingFormViewModel>(owner = backStackEntry) {
            parametersOf(navArg.bookingFormUrl, navArg.webViewDisplayMode)
        }

        // NEW_TASK combined with CLEAR_TASK clears the existing task, so Home starts as the root
        // of a fresh task and the booking flow cannot be reached with Back.
        val openHome: () -> Unit = { onActivityDestination(FlightActivityDestination.Home(true, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)) }
        // inclusive = false keeps the results destination and removes everything above it. If no
        // results entry is on the back stack, popBackStack returns false and nothing changes.
        val openSearchResults: () -> Unit = {
            navController.popBackStack(route = "flightsV3/results", inclusive = false)
        }
        // The nullable parameters match what the web page can send through
        // BookingWebInterface.openMyTripScreen. Null checking happens in the private helper below.
        val openMyTrips: (String?, String?) -> Unit = { email, bookingNumber ->
            openMyTrips(onActivityDestination, email, bookingNumber)
        }
        val openLogin: () -> Unit = { onActivityDestination(FlightActivityDestination.Login) }

        ModernBookingFormScreen(
            viewModel = viewModel,
            navigateToHomeScreen = openHome,
            navigateToSearchResultScreen = openSearchResults,
            navigateToMyTripScreen = openMyTrips,
            navigateToLoginScreen = openLogin,
            navigateBack = onBack
        )
    }
}

/**
 * Forwards a My Trips destination only when both values are present. For example, an email with a
 * null booking number is dropped silently.
 */
private fun openMyTrips(
    onActivityDestination: (FlightActivityDestination) -> Unit,
    email: String?,
    bookingNumber: String?,
) {
    if (email != null && bookingNumber != null) {
        onActivityDestination(FlightActivityDestination.MyTrips(email, bookingNumber))
    }
}
