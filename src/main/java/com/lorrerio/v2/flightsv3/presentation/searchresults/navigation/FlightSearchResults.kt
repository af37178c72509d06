/*
 * Adds the flight search results destination to a navigation graph and connects its screen to
 * navigation. Destinations picked elsewhere arrive through the destinationPicked flow and are
 * passed to the view model. The screen's callbacks either open the middle step or ask the caller
 * to pick a destination.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.lorrerio.v2.flightsv3.presentation.common.models.DestinationPickedData
import com.lorrerio.v2.flightsv3.presentation.middlestep.navigation.MiddleStep
import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsScreen
import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsViewModel
import com.google.accompanist.navigation.animation.composable
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.getViewModel

@OptIn(ExperimentalAnimationApi::class)
internal fun NavGraphBuilder.flightSearchResults(
    onBack: () -> Unit,
    navController: NavController,
    pickDestination: (backStackEntry: NavBackStackEntry, isDeparture: Boolean) -> Unit,
    destinationPicked: (backStackEntry: NavBackStackEntry) -> Flow<DestinationPickedData>,
) {
    // Fixed route string, so any navigation to the results screen must use exactly this route.
    composable("flightsV3/results") { backStackEntry ->
        // Stored in the back stack entry's ViewModelStore, so it lives as long as this destination
        // rather than this composition; Koin supplies the view model's dependencies.
        val viewModel: FlightSearchResultsViewModel = getViewModel(owner = backStackEntry)

        // Keyed on the entry, so collection starts once for this destination and is cancelled when
        // it leaves composition, rather than restarting on each recomposition.
        LaunchedEffect(key1 = backStackEntry) {
            destinationPicked(backStackEntry).collect {
                viewModel.setFlightDestinationCriteria(it)
            }
        }

        FlightSearchResultsScreen(
            viewModel,
            { blockId, departureOfferId, returnOfferId ->
                val navArg = MiddleStep.NavArg(blockId, departureOfferId, returnOfferId)
                // Builds the middle step route from the chosen block and offer IDs.
                navController.navigate(MiddleStep.buildRoute(navArg))
            },
            {
               // Passes the screen's Boolean on as isDeparture, together with this back stack
               // entry.
               pickDestination(backStackEntry, it)
            },
            onBack
        )
    }
}
