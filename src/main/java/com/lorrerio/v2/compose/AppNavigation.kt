package com.lorrerio.v2.compose

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.i
import androidx.compose.animation.r
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.navigation.NavHostController
import com.lorrerio.v2.compose.flights.FlightsNavigation
import com.google.accompanist.navigation.animation.AnimatedNavHost

@Composable
fun AppNavigation(
    navController: NavHostController,
    onActivityDestination: (FlightsNavigation.ActivityDestination) -> Unit,
    onEmptyBackStack: () -> Unit,
) {
    AnimatedNavHost(
        navController = navController,
        startDestination = FlightsNavigation.Route.Start.route,
        enterTransition = { _, _ ->
            i(Alignment.Companion.d())
                .plus(fadeIn())
        },
        exitTransition = { _, _ ->
            r(Alignment.Companion.d())
                .plus(fadeOut())
        },
    ) {
        // All routes come from FlightsNavigation; onEmptyBackStack is only forwarded.
        with(FlightsNavigation) {
            addRoutes(
                navController = navController,
                onActivityDestination = onActivityDestination,
                onEmptyBackStack = onEmptyBackStack
            )
        }
    }
}
