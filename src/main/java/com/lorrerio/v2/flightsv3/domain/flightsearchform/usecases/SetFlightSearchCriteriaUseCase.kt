/*
 * Saves flight search criteria through the repository on an injected background dispatcher, so
 * callers can invoke it from any coroutine context.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases

import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchform.repositories.FlightSearchCriteriaRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SetFlightSearchCriteriaUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val repository: FlightSearchCriteriaRepository
) {
    /**
     * Suspends until the save returns; exceptions propagate to the caller.
     */
    suspend fun setCriteria(criteria: FlightSearchCriteria): Unit = withContext(backgroundDispatcher) {
        repository.saveCriteria(criteria)
    }
}
