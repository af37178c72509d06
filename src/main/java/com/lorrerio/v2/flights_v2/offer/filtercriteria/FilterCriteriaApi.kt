/*
 * Filter summaries stream as Results, and a change or a reset reports its success or failure as a
 * Result<Unit>.
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.FilterCriteriaChange
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.FilterCriteriaSummary
import kotlinx.coroutines.flow.Flow

interface FilterCriteriaApi {
    suspend fun getSummaries(): Flow<Result<FilterCriteriaSummary>>
    suspend fun updateFilterCriteria(change: FilterCriteriaChange): Result<Unit>
    suspend fun resetFilters(): Result<Unit>
}
