package com.lorrerio.v2.flights.offers

import kotlinx.datetime.LocalDateTime

/**
 * Not a data class, so instances compare by identity and have no generated copy.
 */
class StopoverModel(
    departureDate: LocalDateTime,
    arrivalDate: LocalDateTime,
    station: StationModel
)
