/*
 * Holds a list of trips together with their expiration time.
 */
package com.lorrerio.v2.infrastructure.flights_v2.offer

import com.lorrerio.v2.flights_v2.offer.capabilities.Trip
import kotlinx.datetime.LocalDateTime

internal data class TripsModel(
    val trips: List<Trip>,
    val expirationDate: LocalDateTime
) {
    /**
     * Returns the trips list itself, not a copy.
     */
    val tripsView: List<Trip> get() = trips
}
