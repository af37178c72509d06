package com.lorrerio.v2.flights_v2.offer.capabilities

import kotlinx.datetime.LocalDateTime

/**
 * expirationDate is a LocalDateTime, so it holds no time zone.
 */
data class Offer(
    val id: String,
    val numberOfAllTrips: Int,
    val isMoreResultsAvailable: Boolean,
    val expirationDate: LocalDateTime,
    val dictionary: Dictionary
)
