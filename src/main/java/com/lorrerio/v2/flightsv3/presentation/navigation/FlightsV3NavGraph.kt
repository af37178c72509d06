/*
 * Adds the flights nested navigation graph under the route `flightsV3` and fills it by calling the
 * five screen builders in turn. The host passes in the callbacks, and each builder gets only some
 * of them. All five get `onBack`, and all but `fareFamilies` get `navController`. Only the search
 * form and search results receive the `pickDestination`/`destinationPicked` pair, and only the
 * booking form can emit a `FlightActivityDestination` through `onActivityDestination`.
 */
package com.lorrerio.v2.flightsv3.presentation.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation

import com.lorrerio.v2.flightsv3.presentation.bookingform.navigation.flightBookingForm
import com.lorrerio.v2.flightsv3.presentation.common.models.DestinationPickedData
import com.lorrerio.v2.flightsv3.presentation.farefamilies.navigation.fareFamilies
import com.lorrerio.v2.flightsv3.presentation.middlestep.navigation.middleStep
import com.lorrerio.v2.flightsv3.presentation.searchform.navigation.flightSearchForm
import com.lorrerio.v2.flightsv3.presentation.searchresults.navigation.flightSearchResults

import kotlinx.coroutines.flow.Flow

fun NavGraphBuilder.addFlightsV3NavGraph(
    onBack: () -> Unit,
    navController: NavHostController,
    onActivityDestination: (FlightActivityDestination) -> Unit,
    pickDestination: (backStackEntry: NavBackStackEntry, selectAsDepartureCity: Boolean) -> Unit,
    destinationPicked: (backStackEntry: NavBackStackEntry) -> Flow<DestinationPickedData>,
) {
    // `startDestination` must match a route that one of the builders inside this block registers;
    // otherwise navigating to `flightsV3` fails at runtime.
    navigation(
        route = "flightsV3",
        startDestination = "flightsV3/FlightSearchForm",
    ) {
        flightSearchForm(
            onBack,
            navController,
            pickDestination,
            destinationPicked,
        )
        flightSearchResults(
            onBack,
            navController,
            pickDestination,
            destinationPicked,
        )
        middleStep(
            onBack,
            navController,
        )
        fareFamilies(onBack, )
        flightBookingForm(onBack, navController, onActivityDestination, )
    }
}
