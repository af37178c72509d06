/*
 * Produces updated paging data from the starting criteria, the current search criteria and the
 * previous paging data, through a suspend function.
 */
package com.lorrerio.v2.flights_v2.flexoffer.services;

import com.lorrerio.Result;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexOfferPagingData;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlightOfferForFlex;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.StartingCriteria;

import kotlin.coroutines.Continuation;

/**
 * Interface for updating pagination data.
 *
 */
public interface FlexPagingDataService {
    /**
     * Accepts any paging data variant, whereas observePagedOffers takes only the Available one;
     * the new paging data comes back inside a Result.
     */
    public abstract Object updatePagingData(StartingCriteria startingCriteria, FlightOfferForFlex.SearchCriteria searchCriteria, FlexOfferPagingData pagingData, Continuation<? super Result<? extends FlexOfferPagingData>> continuation);
}
