@file:JvmName("FlightSearchFormKt")

package com.lorrerio.v2.flightsv3.presentation.searchform.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.lorrerio.v2.flightsv3.presentation.common.models.DestinationPickedData
import com.lorrerio.v2.flightsv3.presentation.searchform.FlightSearchFormViewModel
import com.lorrerio.v2.flightsv3.presentation.searchform.flightSearchFormScreen
import com.google.accompanist.navigation.animation.composable

import dev.burnoo.cokoin.currentScope

import kotlinx.coroutines.flow.Flow

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.androidx.viewmodel.scope.emptyState

fun NavGraphBuilder.flightSearchForm(
    onBack: () -> Unit,
    navController: NavHostController,
    pickDestination: (NavBackStackEntry, Boolean) -> Unit,
    destinationPicked: (NavBackStackEntry) -> Flow<DestinationPickedData>
) {
    val parentRoute = "flightsV3/FlightSearchForm"

    composable(parentRoute) { stackEntry ->
        val scope = currentScope
        // Keyed on the (absent) qualifier and parameters, so the view model is resolved once.
        val viewModel = remember(null, null) {
            // The provider is owned by the back stack entry, so the view model lives as long as
            // this destination stays on the stack.
            getViewModelFactory(
                stackEntry,
                FlightSearchFormViewModel::class,
                qualifier = null,
                parameters = null,
                state = emptyState(),
                scope = scope
            ).let { factory ->
                ViewModelProvider(stackEntry, factory)[FlightSearchFormViewModel::class.java]
            }
        }

        // This restarts only for a new entry and is cancelled when the screen leaves composition,
        // so picks are applied only while it is shown.
        LaunchedEffect(stackEntry) {
            destinationPicked(stackEntry).collect(viewModel::setFlightDestination)
        }

        // The boolean from the screen is passed on to tell the picker which end of the route is
        // being chosen.
        flightSearchFormScreen(
            viewModel = viewModel,
            onSearch = { navController.navigate("flightsV3/results") },
            onBack = onBack,
            onPickDestination = { isFrom -> pickDestination(stackEntry, isFrom) }
        )
    }
}
