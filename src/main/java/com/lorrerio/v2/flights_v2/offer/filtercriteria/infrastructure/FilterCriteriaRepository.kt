/*
 * Storage of filter criteria: a save reports a Result, and a Success in the observed flow may hold
 * null criteria.
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria.infrastructure

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.FilterCriteria
import kotlinx.coroutines.flow.Flow

interface FilterCriteriaRepository {
    suspend fun observeFilterCriteria(): Flow<Result<FilterCriteria?>>
    suspend fun saveFilterCriteria(filterCriteria: FilterCriteria): Result<Unit>
}
