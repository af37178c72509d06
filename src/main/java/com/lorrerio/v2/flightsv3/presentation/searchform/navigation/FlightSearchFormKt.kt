/*
 * Registers the flight search form as a navigation destination and gives it a view model scoped to
 * its back stack entry. Destinations picked on another screen are fed into that view model, and
 * the screen's callbacks become navigation calls.
 */
@file:JvmName("FlightSearchFormKt")

package com.lorrerio.v2.flightsv3.presentation.searchform.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.lorrerio.v2.flightsv3.presentation.common.models.DestinationPickedData
import com.lorrerio.v2.flightsv3.presentation.searchform.FlightSearchFormViewModel
import com.lorrerio.v2.flightsv3.presentation.searchform.FlightSearchFormScreen
import androidx.navigation.compose.composable

import kotlinx.coroutines.flow.Flow

import org.koin.androidx.compose.getViewModel

fun NavGraphBuilder.flightSearchForm(
    onBack: () -> Unit,
    navController: NavHostController,
    pickDestination: (NavBackStackEntry, Boolean) -> Unit,
    destinationPicked: (NavBackStackEntry) -> Flow<DestinationPickedData>
) {
    val parentRoute = "flightsV3/FlightSearchForm"

    composable(parentRoute) { stackEntry ->
        // The view model is owned by the back stack entry, so it lives as long as this
        // destination stays on the stack.
        val viewModel = getViewModel<FlightSearchFormViewModel>(owner = stackEntry)

        // Keyed on the entry, so collection starts once per entry, is not restarted on
        // recomposition, and is cancelled when the destination leaves composition.
        LaunchedEffect(stackEntry) {
            destinationPicked(stackEntry).collect(viewModel::setFlightDestination)
        }

        // Binds stackEntry into pickDestination so the outer callback learns which entry asked,
        // along with isFrom.
        FlightSearchFormScreen(
            viewModel = viewModel,
            onSearchFlights = { navController.navigate("flightsV3/results") },
            onBack = onBack,
            pickDestination = { isFrom -> pickDestination(stackEntry, isFrom) }
        )
    }
}
