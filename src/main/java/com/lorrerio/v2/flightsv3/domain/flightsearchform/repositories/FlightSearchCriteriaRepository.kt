/*
 * Streams the current flight search criteria and saves new ones; get returns a flow without
 * suspending, unlike saveCriteria.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchform.repositories

import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import kotlinx.coroutines.flow.Flow

interface FlightSearchCriteriaRepository {

    fun get(): Flow<FlightSearchCriteria>

    suspend fun saveCriteria(flightSearchCriteria: FlightSearchCriteria)
}
