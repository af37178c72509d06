/*
 * Declares the summary contract and a factory binding it to EskyFilterCriteriaSummaryService over
 * the given repository. EskyFilterCriteriaService delegates getSummaries here, so both share that
 * repository.
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria.services

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.FilterCriteriaSummary
import kotlinx.coroutines.flow.Flow
import com.lorrerio.v2.flights_v2.offer.filtercriteria.infrastructure.FilterCriteriaRepository

internal fun createFilterCriteriaSummaryService(
    filterCriteriaRepository: FilterCriteriaRepository,
): FilterCriteriaSummaryService = EskyFilterCriteriaSummaryService(
    filterCriteriaRepository
)

interface FilterCriteriaSummaryService {
    suspend fun getSummaries(): Flow<Result<FilterCriteriaSummary>>
}
