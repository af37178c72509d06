/*
 * A closed set of activity-level targets the flights flow can hand to its host, so a `when` over
 * them must cover all four.
 */
package com.lorrerio.v2.flightsv3.presentation.navigation

import com.lorrerio.v2.navigation.ActivityDestination

sealed class FlightActivityDestination : ActivityDestination {
    object Login : FlightActivityDestination()
    data class Home(val clearNavigationStack: Boolean = false, val intentFlags: Int = 0) :
        FlightActivityDestination()

    data class MyTrips(val email: String, val bookingNumber: String) : FlightActivityDestination()
    object Permissions : FlightActivityDestination()
}
