package com.lorrerio.v2.flights_v2.searchform.capabilities

import com.lorrerio.v2.flights_v2.capabilities.Destination

/** A new departure or arrival for a trip of the form. */
sealed class DestinationChange {
    data class Departure(val destination: Destination) : DestinationChange()
    data class Arrival(val destination: Destination) : DestinationChange()
}
