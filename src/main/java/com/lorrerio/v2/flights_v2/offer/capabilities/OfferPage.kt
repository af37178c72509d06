/*
 * One numbered page of an offer's trips, with its expiry time and whether more pages follow.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities

import kotlinx.datetime.LocalDateTime

data class OfferPage internal constructor(
    val offerId: String,
    val pageNumber: Int,
    val trips: List<Trip>,
    val isMoreResultsAvailable: Boolean,
    val expirationDate: LocalDateTime,
    val dictionary: Dictionary,
)
