/*
 * Builds the flights navigation graph for Jetpack Compose, with four screens, each registered
 * under a route string. Each screen gets its view models from Koin, scoped to its own back stack
 * entry. Screen events become navController calls, mostly through one shared handler. That handler
 * passes autocomplete requests to the caller as an ActivityDestination instead of navigating
 * inside the graph. The caller supplies the NavHostController and callbacks for activity-level
 * destinations and for an empty back stack, and addRoutes must run in a NavHost builder that uses
 * that same controller.
 */
package com.lorrerio.v2.compose.flights

import androidx.compose.animation.ExperimentalAnimationApi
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
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

object FlightsNavigation {
    /**
     * Each route object's string both registers a destination and is passed to navigate, so both
     * uses must read the same value.
     */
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

        /**
         * buildRoute fills the placeholder in routePattern: buildRoute("abc") gives
         * "flightDetails/abc", which matches the pattern and puts "abc" in the tripId string
         * argument. The name in arguments must match the placeholder.
         */
        object FlightDetails: Route() {
            fun buildRoute(tripId: String): String = "flightDetails/${tripId}"
            val routePattern: String = "flightDetails/{tripId}"
            val arguments: List<NamedNavArgument> = listOf(
                navArgument("tripId") { type = NavType.StringType }
            )
        }
    }

    /**
     * Destinations handled outside this graph by the onActivityDestination callback. Autocomplete
     * carries the selected value of the destination field.
     */
    sealed class ActivityDestination {
        data class Autocomplete(
            val data: FlightsSearchFormContract.DestinationField.Selection.Selected
        ): ActivityDestination()
    }

    /**
     * Builds a handler shared by the start and offers list screens. Autocomplete goes to the
     * callback, FlightDetails pushes the route built from its tripId, and Filters pushes the
     * filters route. A new lambda is created on each composition of the calling screen.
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
            // Filters is matched by equality rather than by type, so it is a single object with no
            // data.
            FlightsSearchFormContract.NavigationDestination.Filters -> navController.navigate(
                Route.Filters.route
            )
        }
    }

    @OptIn(ExperimentalAnimationApi::class)
    fun NavGraphBuilder.addRoutes(
        navController: NavHostController,
        onActivityDestination: (ActivityDestination) -> Unit,
        onEmptyBackStack: () -> Unit,
    )  {
        composable(Route.Start.route) { stackEntry ->
            // View models are resolved from Koin and owned by the back stack entry
            val viewModel: FlightsSearchFormViewModel = getViewModel(owner = stackEntry)
            // Only the start destination calls onEmptyBackStack, and only when popBackStack()
            // returns false.
            FlightsSearchFormScreen(
                store = viewModel,
                onNavigationDestinationChanged = newNavigationHandler(onActivityDestination, navController),
                onPopUpAction = { if (!navController.popBackStack()) onEmptyBackStack() },
                onOffersListIntent = { navController.navigate(Route.OffersList.route) }
            )
        }

        composable(Route.OffersList.route) { stackEntry ->
            val offerListViewModel: OfferListViewModel = getViewModel(owner = stackEntry)
            // Resolved against this entry, not the start entry, so this is not the same search
            // form view model instance that the start screen uses.
            val flightsSearchFormViewModel: FlightsSearchFormViewModel = getViewModel(owner = stackEntry)
            val miniSearchFormViewModel: MiniSearchFormViewModel = getViewModel(owner = stackEntry)
            OfferListScreen(
                offerListViewModel = offerListViewModel,
                miniSearchFormViewModel = miniSearchFormViewModel,
                flightsSearchFormViewModel = flightsSearchFormViewModel,
                onNavigationDestination = newNavigationHandler(onActivityDestination, navController),
                onPopUpAction = { navController.popBackStack() },
                onBack = { navController.popBackStack() }
            )
        }

        composable(
            route = Route.FlightDetails.routePattern,
            arguments = Route.FlightDetails.arguments
        ) { stackEntry ->
            val viewModel: FlightDetailsViewModel = getViewModel(owner = stackEntry) { parametersOf(stackEntry.arguments?.getString("tripId")) }

            // With no tripId nothing is drawn, so the entry shows an empty screen until it is
            // popped.
            if (stackEntry.arguments?.getString("tripId") != null){
                FlightDetailsScreen(
                    store = viewModel,
                    onBack = { navController.popBackStack() }
                )
            }
        }

        // This route takes no arguments and is reached only through the shared handler's Filters
        // case.
        composable(
            route = Route.Filters.route
        ) { stackEntry ->
            val viewModel: FlightsOffersFiltersViewModel = getViewModel(owner = stackEntry)
            FlightsOffersFiltersScreen(
                store = viewModel,
                onBack = { navController.popBackStack() }
            )
        }
    }

}
