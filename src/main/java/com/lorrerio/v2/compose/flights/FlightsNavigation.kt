package com.lorrerio.v2.compose.flights

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.lorrerio.v2.flights.offers.filters.FlightsOffersFiltersScreen
import com.lorrerio.v2.flights.offers.filters.FlightsOffersFiltersViewModel
import com.lorrerio.v2.flights.offers.flightdetails.FlightDetailsScreen
import com.lorrerio.v2.flights.offers.flightdetails.FlightDetailsViewModel
import com.lorrerio.v2.flights.offerlist.OfferListScreen
import com.lorrerio.v2.flights.offerlist.OfferListViewModel
import com.lorrerio.v2.flights.searchform.FlightsSearchFormContract
import com.lorrerio.v2.flights.searchform.FlightsSearchFormScreen
import com.lorrerio.v2.flights.searchform.FlightsSearchFormViewModel
import com.lorrerio.v2.flights.searchform.mini.MiniSearchFormViewModel
import com.google.accompanist.navigation.animation.composable
import dev.burnoo.cokoin.a
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.b

object FlightsNavigation {
    sealed class Route {
        object Start: Route() {
            val route: String = "searchForm"
        }

        object OffersList: Route() {
            val route: String = "offersList"
        }

        object Filters: Route() {
            val route: String = "offersFilters"
        }

        object FlightDetails: Route() {
            /**
             * The prefix here must match routePattern, and the placeholder name must match the
             * argument list and the getString("tripId") lookups. For example, buildRoute("abc")
             * gives "flightDetails/abc".
             */
            fun buildRoute(tripId: String): String = "flightDetails/${tripId}"
            val routePattern: String = "flightDetails/{tripId}"
            val arguments: List<NamedNavArgument> = listOf(
                navArgument("tripId") { type = NavType.StringType }
            )
        }
    }

    /**
     * These are destinations outside this nav graph. They go to the caller's onActivityDestination
     * instead of to navController.
     */
    sealed class ActivityDestination {
        data class Autocomplete(
            val data: FlightsSearchFormContract.DestinationField.Selection.Selected
        ): ActivityDestination()
    }

    /**
     * A new handler is built on each composition. Autocomplete leaves the graph through the
     * callback, and every other destination pushes a route on navController.
     */
    private fun newNavigationHandler(
        onActivityDestination: (ActivityDestination) -> Unit,
        navController: NavHostController
    ): (FlightsSearchFormContract.NavigationDestination) -> Unit = { destination ->
        when (destination) {
            is FlightsSearchFormContract.NavigationDestination.Autocomplete -> onActivityDestination(
                ActivityDestination.Autocomplete(destination.selected)
            )
            is FlightsSearchFormContract.NavigationDestination.FlightDetails -> navController.navigate(Route.FlightDetails.buildRoute(destination.tripId))
            FlightsSearchFormContract.NavigationDestination.Filters -> navController.navigate(
                Route.Filters.route
            )
        }
    }

    /**
     * Each view model gets the current back stack entry as its owner. It therefore lives as long
     * as that entry and is not shared with other routes.
     */
    fun NavGraphBuilder.addRoutes(
        navController: NavHostController,
        onActivityDestination: (ActivityDestination) -> Unit,
        onEmptyBackStack: () -> Unit,
    )  {
        composable(Route.Start.route) { stackEntry ->
            // View models are resolved from the Koin scope and owned by the back stack entry
            val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
            val scope = a()
            // Both keys are constant, so the view model is looked up only once while this entry
            // stays in composition.
            val viewModel: FlightsSearchFormViewModel = remember(null, null) {
                scope.getViewModel(null, { ViewModelOwner.from(stackEntry, savedStateRegistryOwner) }, FlightsSearchFormViewModel::class, parameters = null)
            }
            // Only the start destination calls onEmptyBackStack, and only when navController.P()
            // returns false.
            FlightsSearchFormScreen(
                store = viewModel,
                onNavigationDestinationChanged = newNavigationHandler(onActivityDestination, navController),
                onPopUpAction = { if (!navController.P()) onEmptyBackStack() },
                onOffersListIntent = { navController.navigate(Route.OffersList.route) }
            )
        }

        composable(Route.OffersList.route) { stackEntry ->
            val offerListSavedStateRegistryOwner = LocalSavedStateRegistryOwner.current
            val offerListScope = a()
            val offerListViewModel: OfferListViewModel = remember(null, null) {
                offerListScope.getViewModel(null, { ViewModelOwner.from(stackEntry, offerListSavedStateRegistryOwner) }, OfferListViewModel::class, parameters = null)
            }
            // Because this view model is owned by the offers-list entry, it is a separate instance
            // from the one on the search form route.
            val searchFormSavedStateRegistryOwner = LocalSavedStateRegistryOwner.current
            val searchFormScope = a()
            val flightsSearchFormViewModel: FlightsSearchFormViewModel = remember(null, null) {
                searchFormScope.getViewModel(null, { ViewModelOwner.from(stackEntry, searchFormSavedStateRegistryOwner) }, FlightsSearchFormViewModel::class, parameters = null)
            }
            val miniSearchFormSavedStateRegistryOwner = LocalSavedStateRegistryOwner.current
            val miniSearchFormScope = a()
            val miniSearchFormViewModel: MiniSearchFormViewModel = remember(null, null) {
                miniSearchFormScope.getViewModel(null, { ViewModelOwner.from(stackEntry, miniSearchFormSavedStateRegistryOwner) }, MiniSearchFormViewModel::class, parameters = null)
            }
            // Both pop callbacks make the same navController call. Unlike the start route, this
            // screen has no empty-back-stack fallback.
            OfferListScreen(
                offerListViewModel = offerListViewModel,
                miniSearchFormViewModel = miniSearchFormViewModel,
                flightsSearchFormViewModel = flightsSearchFormViewModel,
                onNavigationDestination = newNavigationHandler(onActivityDestination, navController),
                onPopUpAction = { navController.P() },
                onBack = { navController.P() }
            )
        }

        composable(
            route = Route.FlightDetails.routePattern,
            arguments = Route.FlightDetails.arguments
        ) { stackEntry ->
            val parameters = { b(stackEntry.arguments?.getString("tripId")) }
            val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
            val scope = a()
            // The tripId from the entry's arguments reaches the view model through parameters.
            // That value is null when arguments are absent.
            val viewModel: FlightDetailsViewModel = remember(null, parameters) {
                scope.getViewModel(null, { ViewModelOwner.from(stackEntry, savedStateRegistryOwner) }, FlightDetailsViewModel::class, parameters = parameters)
            }

            // Without a tripId the destination renders nothing, although the view model has
            // already been resolved.
            if (stackEntry.arguments?.getString("tripId") != null){
                FlightDetailsScreen(
                    store = viewModel,
                    onBack = { navController.P() }
                )
            }
        }

        composable(
            route = Route.Filters.route
        ) { stackEntry ->
            val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
            val scope = a()
            val viewModel: FlightsOffersFiltersViewModel = remember(null, null) {
                scope.getViewModel(null, { ViewModelOwner.from(stackEntry, savedStateRegistryOwner) }, FlightsOffersFiltersViewModel::class, parameters = null)
            }
            FlightsOffersFiltersScreen(
                store = viewModel,
                onBack = { navController.P() }
            )
        }
    }

}
