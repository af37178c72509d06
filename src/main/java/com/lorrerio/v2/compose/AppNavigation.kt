/*
 * Builds the app's animated navigation host, which starts at the flights start route. Every screen
 * grows from the centre as it enters and shrinks toward the centre as it exits, fading at the same
 * time. The route graph itself is registered by FlightsNavigation, which receives the controller
 * and the callbacks for activity destinations and an emptied back stack.
 */
package com.lorrerio.v2.compose

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.navigation.NavHostController
import com.lorrerio.v2.compose.flights.FlightsNavigation
import com.google.accompanist.navigation.animation.AnimatedNavHost

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AppNavigation(
    navController: NavHostController,
    onActivityDestination: (FlightsNavigation.ActivityDestination) -> Unit,
    onEmptyBackStack: () -> Unit,
) {
    AnimatedNavHost(
        navController = navController,
        startDestination = FlightsNavigation.Route.Start.route,
        enterTransition = {
            expandIn(expandFrom = Alignment.Center)
                .plus(fadeIn())
        },
        exitTransition = {
            shrinkOut(shrinkTowards = Alignment.Center)
                .plus(fadeOut())
        },
    ) {
        // with puts FlightsNavigation in scope, so addRoutes resolves against it inside the graph
        // builder lambda.
        with(FlightsNavigation) {
            addRoutes(
                navController = navController,
                onActivityDestination = onActivityDestination,
                onEmptyBackStack = onEmptyBackStack
            )
        }
    }
}
