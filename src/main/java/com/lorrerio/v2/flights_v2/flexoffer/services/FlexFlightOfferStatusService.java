package com.lorrerio.v2.flights_v2.flexoffer.services;

import com.lorrerio.Result;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexFlightOfferPreparingStatus;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.SearchCriteriaId;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Interface for managing flight preparing status in the flex-offer components.
 *
 */
public interface FlexFlightOfferStatusService {

    /**
     * Observes preparing status for a specific search criteria.
     *
     * @return A Flow emitting Results with FlexFlightOfferPreparingStatus instances.
     */
    public abstract Object observeOfferStatus(SearchCriteriaId searchCriteriaId, Continuation<? super Flow<? extends Result<? extends FlexFlightOfferPreparingStatus>>> continuation);
}
