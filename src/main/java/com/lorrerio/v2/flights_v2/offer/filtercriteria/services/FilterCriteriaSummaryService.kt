package com.lorrerio.v2.flights_v2.offer.filtercriteria.services

import com.lorrerio.v2.flights_v2.offer.filtercriteria.infrastructure.FilterCriteriaRepository

/**
 * Callers get the interface only. Summaries are read from the given repository.
 */
internal fun createFilterCriteriaSummaryService(
    filterCriteriaRepository: FilterCriteriaRepository,
): FilterCriteriaSummaryService = EskyFilterCriteriaSummaryService(
    filterCriteriaRepository
)
