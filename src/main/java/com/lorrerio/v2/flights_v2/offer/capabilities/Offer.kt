/*
 * Holds search offer metadata and walks trip sequences down through segments and flights to
 * collect the distinct stations they touch.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities

import kotlinx.datetime.LocalDateTime

data class Offer(
    val id: String,
    val numberOfAllTrips: Int,
    val isMoreResultsAvailable: Boolean,
    val expirationDate: LocalDateTime,
    val dictionary: Dictionary
)

/**
 * Adds each segment's departure and arrival station; toSet drops repeats and consumes the whole
 * input sequence when called, not lazily.
 */
fun Sequence<Trip>.allDirectStations(): Sequence<Station> = this
    .flatMap { trip ->
        trip.tripSegments.flatMap { segment ->
            segment.flights.flatMap { flight ->
                flight.segments.flatMap { transfer ->
                    listOf(transfer.arrivalStation, transfer.departureStation)
                }
            }
        }
    }
    .toSet()
    .asSequence()

/**
 * Segments with null stopovers add nothing; stations are deduplicated eagerly in the same way.
 */
fun Sequence<Trip>.allStopoverStations(): Sequence<Station> = this
    .flatMap { trip ->
        trip.tripSegments.flatMap { segment ->
            segment.flights.flatMap { flight ->
                flight.segments.flatMap { transfer ->
                    transfer.stopovers?.map { it.station } ?: listOf()
                }
            }
        }
    }
    .toSet()
    .asSequence()
