/*
 * Exposes a factory function that wires EskyFilterCriteriaFactory to the criteria and offer
 * repositories, behind an interface whose single suspend initialize reports its outcome as a
 * Result.
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria.services

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.offer.filtercriteria.infrastructure.FilterCriteriaRepository
import com.lorrerio.v2.flights_v2.offer.infrastructure.OfferRepository

internal fun createFilterCriteriaFactory(
    filterCriteriaRepository: FilterCriteriaRepository,
    offerRepository: OfferRepository
): FilterCriteriaFactory = EskyFilterCriteriaFactory(
    filterCriteriaRepository,
    offerRepository
)

interface FilterCriteriaFactory {
    suspend fun initialize(): Result<Unit>
}
