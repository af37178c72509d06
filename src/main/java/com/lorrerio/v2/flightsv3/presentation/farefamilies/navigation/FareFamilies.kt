/*
 * Declares one destination's route, with flightBlockId as a path placeholder. route() fills the
 * placeholder, navArguments() declares it as a string, and fromBundle() reads it back from the
 * entry's arguments.
 */
package com.lorrerio.v2.flightsv3.presentation.farefamilies.navigation

import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

object FareFamilies {

    object Routes {
        const val root: String = "flightsV3/FareFamilies"
        const val flightBlockId: String = "flightBlockId"
        const val COMPOSABLE_ROUTE: String = "$root/{$flightBlockId}"
    }

    /**
     * For example, flightBlockId "abc" gives "flightsV3/FareFamilies/abc", which matches
     * COMPOSABLE_ROUTE.
     */
    fun route(navArg: NavArg): String =
        "${Routes.root}/${navArg.flightBlockId}"

    data class NavArg(
        val flightBlockId: String
    ) {
        companion object {
            fun fromBundle(bundle: Bundle?): NavArg {
                // requireNotNull throws IllegalArgumentException when the bundle is null or lacks
                // the key, so a missing argument fails here.
                return NavArg(
                    flightBlockId = requireNotNull(bundle?.getString(Routes.flightBlockId))
                )
            }

            fun navArguments(): List<NamedNavArgument> {
                return listOf(
                    navArgument(Routes.flightBlockId) { type = NavType.StringType }
                )
            }
        }
    }
}
