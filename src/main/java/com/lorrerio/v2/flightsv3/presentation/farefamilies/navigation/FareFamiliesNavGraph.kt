package com.lorrerio.v2.flightsv3.presentation.farefamilies.navigation

import androidx.navigation.NavGraphBuilder
import com.lorrerio.v2.flightsv3.presentation.farefamilies.FareFamiliesScreen
import com.lorrerio.v2.flightsv3.presentation.farefamilies.FareFamiliesViewModel
import androidx.navigation.compose.composable
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

fun NavGraphBuilder.fareFamilies(
    onBack: () -> Unit,
) = composable(
    route = FareFamilies.Routes.COMPOSABLE_ROUTE,
    arguments = FareFamilies.NavArg.navArguments()
) { backStackEntry ->
    val flightBlockId = FareFamilies.NavArg.fromBundle(backStackEntry.arguments).flightBlockId
    // Resolve the view model through Koin, owned by this back stack entry: the same instance comes
    // back for as long as this entry stays on the back stack. The parameters carry flightBlockId
    // into the view model constructor.
    val viewModel: FareFamiliesViewModel = getViewModel(owner = backStackEntry) { parametersOf(flightBlockId) }

    FareFamiliesScreen(
        viewModel = viewModel,
        onBack = onBack
    )
}
