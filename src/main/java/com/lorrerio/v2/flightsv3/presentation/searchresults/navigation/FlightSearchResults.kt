package com.lorrerio.v2.flightsv3.presentation.searchresults.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.lorrerio.v2.flightsv3.presentation.common.models.DestinationPickedData
import com.lorrerio.v2.flightsv3.presentation.middlestep.navigation.MiddleStep
import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsScreen
import com.lorrerio.v2.flightsv3.presentation.searchresults.FlightSearchResultsViewModel
import com.google.accompanist.navigation.animation.composable
import dev.burnoo.cokoin.currentKoinScope
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.androidx.viewmodel.scope.emptyState

fun NavGraphBuilder.flightSearchResults(
    onBack: () -> Unit,
    navController: NavController,
    pickDestination: (backStackEntry: NavBackStackEntry, isDeparture: Boolean) -> Unit,
    destinationPicked: (backStackEntry: NavBackStackEntry) -> Flow<DestinationPickedData>,
) {
    composable("flightsV3/results") { backStackEntry ->
        val scope = currentKoinScope()

        // Keyed on qualifier and parameters, both absent here
        val viewModel: FlightSearchResultsViewModel = remember(null, null) {
            // The Koin scope taken from composition supplies the view model's dependencies.
            val factory = getViewModelFactory(
                backStackEntry,
                FlightSearchResultsViewModel::class,
                null,
                null,
                emptyState(),
                scope
            )
            // Stored in the back stack entry's ViewModelStore, so it lives as long as this
            // destination rather than this composition.
            ViewModelProvider(backStackEntry, factory)[FlightSearchResultsViewModel::class.java]
        }

        // Restarts only for a new back stack entry; collection is cancelled once the destination
        // leaves composition.
        LaunchedEffect(key1 = backStackEntry) {
            destinationPicked(backStackEntry).collect {
                viewModel.setFlightDestinationCriteria(it)
            }
        }

        FlightSearchResultsScreen(
            viewModel,
            { blockId, departureOfferId, returnOfferId ->
                val navArg = MiddleStep.NavArg(blockId, departureOfferId, returnOfferId)
                // The route carries the chosen block and offer ids; returnOfferId is passed
                // through unchanged.
                navController.navigate(MiddleStep.buildRoute(navArg))
            },
            {
               // it is the isDeparture flag, forwarded together with this entry.
               pickDestination(backStackEntry, it)
            },
            onBack
        )
    }
}
