package com.lorrerio.v2.flights_v2.searchform.services

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.searchform.capabilities.DestinationChange
import kotlinx.datetime.LocalDate

/**
 * Per-trip edits addressed by tripIndex. addEmpty (one blank trip more) takes no index. Every call reports its outcome
 * through Result<Unit>.
 */
interface FlightSearchFormMultiTripService {
    suspend fun setTripDate(tripIndex: Int, date: LocalDate): Result<Unit>

    suspend fun changeTripDestination(tripIndex: Int, destination: DestinationChange): Result<Unit>

    suspend fun removeTrip(tripIndex: Int): Result<Unit>

    suspend fun addEmpty(): Result<Unit>
}
