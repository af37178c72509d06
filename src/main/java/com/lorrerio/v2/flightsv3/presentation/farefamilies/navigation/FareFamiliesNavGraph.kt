package com.lorrerio.v2.flightsv3.presentation.farefamilies.navigation

import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import com.lorrerio.v2.flightsv3.presentation.farefamilies.FareFamiliesScreen
import com.lorrerio.v2.flightsv3.presentation.farefamilies.FareFamiliesViewModel
import com.google.accompanist.navigation.animation.composable
import dev.burnoo.cokoin.currentKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.parametersOf

fun NavGraphBuilder.fareFamilies(
    onBack: () -> Unit,
) = composable(
    route = FareFamilies.Routes.COMPOSABLE_ROUTE,
    arguments = FareFamilies.NavArg.navArguments()
) { backStackEntry ->
    val flightBlockId = FareFamilies.NavArg.fromBundle(backStackEntry.arguments).flightBlockId
    // Keyed on the id, so a different id gives new Koin parameters. The wrapping lambda defers
    // parametersOf until the factory needs it.
    val parameters = remember(flightBlockId) { { parametersOf(flightBlockId) } }
    val koinScope = currentKoinScope()
    // Resolve the view model through Koin, owned by this back stack entry
    val viewModel: FareFamiliesViewModel = remember(null, parameters) {
        val viewModelClass = FareFamiliesViewModel::class
        // No qualifier is passed. The parameters carry flightBlockId into the view model
        // constructor.
        val factory = getViewModelFactory(backStackEntry, viewModelClass, null, parameters, emptyState(), koinScope)
        // With the entry as owner, the same instance comes back for as long as this entry stays on
        // the back stack.
        ViewModelProvider(backStackEntry, factory)[viewModelClass.java]
    }

    FareFamiliesScreen(
        viewModel = viewModel,
        onBack = onBack
    )
}
