/*
 * Checks that arguments survive the string routes of the middle-step and booking-form
 * destinations. A bare NavHostController holds only these two destinations and an empty start.
 * Each NavArg is turned into a route by buildRoute, navigated to, and read back from the back
 * stack entry's bundle with fromBundle; equality with the original shows that encoding and
 * decoding agree.
 */
package com.lorrerio.v2.flightsv3.presentation

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.lorrerio.v2.flightsv3.presentation.bookingform.navigation.FlightBookingForm
import com.lorrerio.v2.flightsv3.presentation.bookingform.navigation.flightBookingForm
import com.lorrerio.v2.flightsv3.presentation.middlestep.navigation.MiddleStep
import com.lorrerio.v2.flightsv3.presentation.middlestep.navigation.middleStep
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlightsV3RoutesTest {
    /** Ids and URLs with '/', '+', '%' and spaces come out of the middle-step and booking-form routes as they went in. */
    @Test
    fun routeArgumentsSurviveSlashesPlusesAndPercents() {
        val nav = NavHostController(ApplicationProvider.getApplicationContext()).apply {
            // Composable destinations need the ComposeNavigator registered before the graph is
            // assigned.
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "start") {
                composable("start") {}
                middleStep({}, this@apply)
                flightBookingForm({}, this@apply, {})
            }
        }
        // The second argument keeps plain values and a null last field, so the optional argument
        // is covered too.
        listOf(MiddleStep.NavArg("b/1+2%3", "d/e+f%20g", "a b/c"), MiddleStep.NavArg("b", "d", null)).forEach { arg ->
            nav.navigate(MiddleStep.buildRoute(arg))
            assertEquals(arg, MiddleStep.NavArg.fromBundle(nav.currentBackStackEntry!!.arguments))
        }
        // A query with '+', an escaped '%2F', a space and a further slash, which a route would
        // mangle unless encoded.
        val form = FlightBookingForm.NavArg("https://host/form?a=1+2&b=%2F x/y", webViewDisplayMode = false)
        nav.navigate(FlightBookingForm.buildRoute(form))
        assertEquals(form, FlightBookingForm.NavArg.fromBundle(nav.currentBackStackEntry!!.arguments))
    }
}
