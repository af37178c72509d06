/*
 * Forwards offer-status observation for a search criteria id to the flight data service without
 * changing it.
 */
package com.lorrerio.v2.flights_v2.flexoffer.services

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexFlightOfferPreparingStatus
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.SearchCriteriaId
import kotlinx.coroutines.flow.Flow

internal class EskyFlexFlightOfferStatusService(
    private val flightDataService: FlexFlightDataService
): FlexFlightOfferStatusService {

    /**
     * The flow is returned exactly as produced, so its results and errors are those the data
     * service emits.
     */
    override suspend fun observeOfferStatus(id: SearchCriteriaId): Flow<Result<FlexFlightOfferPreparingStatus>>  =
        flightDataService.observeOfferStatus(id)

}
