/*
 * Registers the middle-step destination in a navigation graph. It reads three ids from the
 * back-stack entry's arguments and builds a view model scoped to that entry from them. It then
 * hands the screen two forward navigations plus the caller's back action.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

import com.lorrerio.v2.flightsv3.presentation.bookingform.navigation.FlightBookingForm
import com.lorrerio.v2.flightsv3.presentation.farefamilies.navigation.FareFamilies
import com.lorrerio.v2.flightsv3.presentation.middlestep.MiddleStepScreen
import com.lorrerio.v2.flightsv3.presentation.middlestep.MiddleStepViewModel
import androidx.navigation.compose.composable

import org.koin.androidx.compose.getViewModel

import org.koin.core.parameter.parametersOf

@OptIn(ExperimentalAnimationApi::class)
fun NavGraphBuilder.middleStep(onBack: () -> Unit, navController: NavController) {
    // Each brace placeholder in the route is filled from the navigation argument of the same name,
    // so these names and the declared argument types must agree.
    composable(
        "flightsV3/Middlestep/{flightBlockIdName}/{departureOfferIdName}/{arrivalOfferIdName}",
        arguments = MiddleStep.NavArg.argumentTypes()
    ) { backStackEntry ->
        val (flightBlockId, departureOfferId, arrivalOfferId) = MiddleStep.NavArg.fromBundle(backStackEntry.arguments)
        // Scoping to backStackEntry keeps one view model per destination instance; the three ids
        // are passed positionally, so their order must match what the view model's injection
        // expects.
        val viewModel = getViewModel<MiddleStepViewModel>(owner = backStackEntry) {
            parametersOf(
                flightBlockId,
                departureOfferId,
                arrivalOfferId
            )
        }

        MiddleStepScreen(
            viewModel,
            {
                // The booking-form route is built from a value the screen supplies.
                val navArg = FlightBookingForm.NavArg(it)
                navController.navigate(FlightBookingForm.buildRoute(navArg))
            },
            {
                // The fare-families route reuses the flight block id from this route rather than
                // anything from the screen.
                val navArg = FareFamilies.NavArg(flightBlockId)
                navController.navigate(FareFamilies.route(navArg))
            },
            onBack,
        )
    }
}
