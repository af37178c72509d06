package com.lorrerio.v2.flights_v2.flexoffer.services;

import com.lorrerio.Result;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.DateCriteria;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlightOfferForFlex;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.SearchCriteriaId;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Interface for managing flight offer data in the flex components.
 *
 * Responsibilities:
 * - Observe flight offers and search criteria.
 * - Track flight preparation status.
 * - Update the selected date.
 *
 */
public interface FlexFlightDataService extends FlexFlightOfferStatusService {

    /**
     * Observes flight offers for current search criteria.
     *
     * @return A Flow emitting Results with FlightOfferForFlex instances.
     */
    public abstract Object observeFlightOffers(SearchCriteriaId searchCriteriaId, Continuation<? super Flow<? extends Result<? extends FlightOfferForFlex>>> continuation);

    /**
     * Observes search criteria for current request.
     *
     * @return A Flow emitting SearchCriteria Results.
     */
    public abstract Object observeSearchCriteria(SearchCriteriaId searchCriteriaId, Continuation<? super Flow<? extends Result<? extends FlightOfferForFlex.SearchCriteria>>> continuation);

    /**
     * Updates selected date in search criteria.
     *
     * @return A Result with Unit.
     */
    public abstract Object updateDateSelection(SearchCriteriaId searchCriteriaId, DateCriteria dateCriteria, boolean isPageMoved, Continuation<? super Result<Unit>> continuation);
}
