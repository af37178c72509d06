/*
 * Defines the navigation destination for the booking form: its route string, its argument types
 * and the decoding of those arguments from a bundle. buildRoute writes both arguments into path
 * segments, and fromBundle reads them back under the same key names.
 */
package com.lorrerio.v2.flightsv3.presentation.bookingform.navigation

import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import android.net.Uri

object FlightBookingForm {

    data class NavArg(
        val bookingFormUrl: String,
        val webViewDisplayMode: Boolean = true
    ) {
        companion object {
            /**
             * Navigation decodes the URL that buildRoute encodes. getBoolean returns false for a
             * missing key, so only a null bundle throws there.
             */
            fun fromBundle(bundle: Bundle?): NavArg =
                NavArg(
                    bookingFormUrl = bundle?.getString("bookingFormUrl")
                        ?: throw IllegalArgumentException("Required value was null."),
                    webViewDisplayMode = (bundle?.getBoolean("webViewDisplayMode"))
                        ?: throw IllegalArgumentException("Required value was null."),
                )

            val argumentTypes: List<NamedNavArgument>
                get() = listOf(
                    navArgument("bookingFormUrl") { type = NavType.StringType },
                    navArgument("webViewDisplayMode") { type = NavType.BoolType }
                )
        }
    }

    /**
     * The URL is encoded so that its own slashes stay inside one segment. For example, a URL of
     * a/b?c=d with display mode false gives flightsV3/FlightBookingForm/a%2Fb%3Fc%3Dd/false.
     */
    fun buildRoute(navArg: NavArg): String {
        with(navArg) {
            return "flightsV3/FlightBookingForm" +
                    "/${Uri.encode(bookingFormUrl)}" +
                    "/$webViewDisplayMode"
        }
    }

}
