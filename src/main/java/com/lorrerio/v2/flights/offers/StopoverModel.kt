/*
 * A stop inside a segment; it is not a data class, so instances compare by identity.
 */
package com.lorrerio.v2.flights.offers

import kotlinx.datetime.LocalDateTime

class StopoverModel(
    val departureDate: LocalDateTime,
    val arrivalDate: LocalDateTime,
    val station: StationModel
)
