package com.lorrerio.v2.flights_v2.flexoffer.services;

import com.lorrerio.Result;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.DateCriteria;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlightOfferForFlex;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.SearchCriteriaId;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Interface for searching criteria in the flex-offer context.
 *
 * Responsibilities:
 * - Observing the flow of search criteria.
 * - Updating date positions within search criteria.
 *
 */
public interface FlexSearchCriteriaService {

    /**
     * Observes the flow of search criteria.
     *
     * @return A Flow emitting Results with SearchCriteria instances.
     */
    public abstract Object observeSearchCriteriaFlow(SearchCriteriaId searchCriteriaId, Continuation<? super Flow<? extends Result<? extends FlightOfferForFlex.SearchCriteria>>> continuation);

    /**
     * Updates the position of a date within the search criteria.
     *
     * @return A Result with Unit.
     */
    public abstract Object updateDatePosition(SearchCriteriaId searchCriteriaId, DateCriteria dateCriteria, int newPosition, Continuation<? super Result<Unit>> continuation);
}
