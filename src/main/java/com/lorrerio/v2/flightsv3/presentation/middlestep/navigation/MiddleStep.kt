/*
 * Builds the middle-step navigation route and reads its arguments back. buildRoute puts the
 * URI-encoded flight block id and the two Base64-encoded offer ids from NavArg into path segments.
 * argumentTypes declares these segments as string arguments, with the arrival one nullable, and
 * fromBundle decodes them from the destination's Bundle. A missing arrival id goes into the route
 * as the text "null" through string interpolation, and fromBundle maps that text back to null.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.navigation

import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

private const val ARG_FLIGHT_BLOCK_ID_NAME = "flightBlockIdName"
private const val ARG_DEPARTURE_OFFER_ID_NAME = "departureOfferIdName"
private const val ARG_ARRIVAL_OFFER_ID_NAME = "arrivalOfferIdName"

internal object MiddleStep {
    fun buildRoute(
        navArg: NavArg
    ): String = "flightsV3/Middlestep/${Uri.encode(navArg.flightBlockId)}/${navArg.encodedDepartureOfferId}/${navArg.encodedArrivalOfferId}"

    data class NavArg(
        val flightBlockId: String,
        val departureOfferId: String,
        val arrivalOfferId: String?,
    ) {
        /**
         * Computed once, on first access. For example, "abc" encodes to "YWJj".
         */
        val encodedDepartureOfferId: String by lazy { encodeValue(departureOfferId) }

        val encodedArrivalOfferId: String? by lazy { arrivalOfferId?.let { encodeValue(it) } }

        companion object {
            /**
             * Throws IllegalArgumentException if the bundle is null or either required id is
             * missing.
             */
            fun fromBundle(bundle: Bundle?) = NavArg(
                flightBlockId = requireNotNull(bundle?.getString(ARG_FLIGHT_BLOCK_ID_NAME)),
                departureOfferId = base64Decode(requireNotNull(bundle?.getString(ARG_DEPARTURE_OFFER_ID_NAME))),
                // The route carries the literal text "null" when there is no arrival offer
                arrivalOfferId = (bundle?.getString(ARG_ARRIVAL_OFFER_ID_NAME)
                    ?.takeIf { it != "null" })?.let { base64Decode(it) }
            )

            /**
             * URL-safe and unwrapped, so the encoded id holds no '/', '+' or line break that would
             * split or change the route segment.
             */
            private fun encodeValue(value: String) = Base64.encodeToString(
                value.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP
            )

            /**
             * Uses the same flags as encodeValue, and both directions use UTF-8, so decoding
             * returns the original id.
             */
            private fun base64Decode(value: String) = String(
                Base64.decode(value, Base64.URL_SAFE or Base64.NO_WRAP)
            )

            fun argumentTypes(): List<NamedNavArgument> = listOf(
                navArgument(ARG_FLIGHT_BLOCK_ID_NAME) { type = NavType.StringType },
                navArgument(ARG_DEPARTURE_OFFER_ID_NAME) { type = NavType.StringType },
                navArgument(ARG_ARRIVAL_OFFER_ID_NAME) { type = NavType.StringType; nullable = true },
            )
        }
    }
}
