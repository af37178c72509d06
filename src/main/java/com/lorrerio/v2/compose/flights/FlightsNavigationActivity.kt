/*
 * Hosts the flights Compose navigation graph in a single activity and routes what cannot stay in
 * Compose out to other activities. When the launch intent carries an "offers" extra, the first
 * creation jumps straight to the offers list route. Autocomplete requests from the graph become an
 * intent to a separate autocomplete activity, built by mapping the form's direction and trip type
 * onto the module's own enums. The activity finishes itself once the navigation back stack
 * empties.
 */
package com.lorrerio.v2.compose.flights

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.LaunchedEffect
import androidx.core.view.WindowCompat
import com.lorrerio.v2.compose.AppNavigation
import com.lorrerio.v2.compose.flights.FlightsNavigation.ActivityDestination
import com.lorrerio.v2.compose.flights.FlightsNavigation.Route
import com.lorrerio.v2.flights.searchform.FlightsSearchFormContract.DestinationDirection
import com.lorrerio.v2.flights.searchform.FlightsSearchFormContract.DestinationTripType
import com.lorrerio.v2.presentation.autocomplete.module.presenters.AutocompleteModuleFlightsV2Impl
import com.lorrerio.v2.presentation.flights.autocomplete.AutocompleteFlightsV2Activity
import com.lorrerio.v2.presentation.shared.autocomplete.AutocompleteDataType
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

class FlightsNavigationActivity : AppCompatActivity() {

    @OptIn(ExperimentalAnimationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Turns off fitting to system windows so the Compose content draws edge to edge and must
        // handle the bar insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            val navController = rememberAnimatedNavController()

            // Only the presence of the key matters; the extra's value is never read here.
            val hasOffersList = intent.extras?.containsKey("offers") ?: false

            LaunchedEffect(hasOffersList) {
                // The savedInstanceState check matters on recreation, such as rotation, because
                // the nav controller restores its back stack and navigating again would push a
                // second OffersList entry.
                if (hasOffersList && savedInstanceState == null)
                    navController.navigate(Route.OffersList.route)
            }

            AppNavigation(
                navController = navController,
                onActivityDestination = {
                    when (it) {
                        is ActivityDestination.Autocomplete -> {
                            val data = it.data
                            // The same direction is mapped twice, into the autocomplete data type
                            // and the module direction, so Departure gives FLIGHTS_V2_FROM and
                            // Departure, while Arrival gives FLIGHTS_V2_TO and Arrival.
                            val intent = AutocompleteFlightsV2Activity.intent(
                                activity = this@FlightsNavigationActivity,
                                type = resolveAutocompleteType(data.direction),
                                direction = resolveModuleDirection(data.direction),
                                tripType = resolveModuleTripType(data.tripType),
                                selectedValue = data.value
                            )

                            startActivity(intent)
                        }
                    }
                },
                onEmptyBackStack = { finish() }
            )
        }
    }

    /**
     * Only Departure and Arrival map; any other DestinationDirection throws
     * IllegalArgumentException naming the value, inside the click callback.
     */
    private fun resolveAutocompleteType(direction: DestinationDirection) = when(direction) {
        DestinationDirection.Departure -> AutocompleteDataType.FLIGHTS_V2_FROM
        DestinationDirection.Arrival -> AutocompleteDataType.FLIGHTS_V2_TO
        else -> throw IllegalArgumentException("Can't resolve direction: $direction")
    }

    private fun resolveModuleDirection(direction: DestinationDirection) = when(direction) {
        DestinationDirection.Departure -> AutocompleteModuleFlightsV2Impl.Direction.Departure
        DestinationDirection.Arrival -> AutocompleteModuleFlightsV2Impl.Direction.Arrival
        else -> throw IllegalArgumentException("Can't resolve direction: $direction")
    }

    /**
     * Without an else branch, this expression must list every DestinationTripType, so adding a new
     * trip type fails compilation here until it is mapped.
     */
    private fun resolveModuleTripType(tripType: DestinationTripType) = when(tripType) {
        DestinationTripType.OneWay -> AutocompleteModuleFlightsV2Impl.TripType.OneWay
        DestinationTripType.RoundTrip -> AutocompleteModuleFlightsV2Impl.TripType.RoundTrip
        DestinationTripType.MultiCity -> AutocompleteModuleFlightsV2Impl.TripType.MultiCity
    }
}
