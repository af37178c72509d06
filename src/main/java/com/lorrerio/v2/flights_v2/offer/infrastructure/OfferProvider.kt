/*
 * Fetches offers for the given search criteria as a flow of response DTOs, each wrapped in a
 * Result.
 */
package com.lorrerio.v2.flights_v2.offer.infrastructure

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.offer.capabilities.dto.OfferResponseDTO
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria
import kotlinx.coroutines.flow.Flow

interface OfferProvider {
    suspend fun fetchOffers(searchCriteria: SearchCriteria): Flow<Result<OfferResponseDTO>>
}
