/*
 * Gives callers the stored flight search criteria as a Flow from the repository.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases

import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchform.repositories.FlightSearchCriteriaRepository
import kotlinx.coroutines.flow.Flow

class GetFlightSearchCriteriaUseCase(private val repository: FlightSearchCriteriaRepository) {
    /**
     * Passes the repository's stream through unchanged, with no mapping or dispatcher switch.
     */
    fun observeCriteria(): Flow<FlightSearchCriteria> = repository.get()
}
