package com.lorrerio.v2.flights_v2.flexoffer.infrastructure;

import com.lorrerio.Result;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexPrices;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexPricesSearchCriteria;

import kotlin.coroutines.Continuation;

/**
 * Interface for fetching prices for flex dates.
 *
 * Responsibilities:
 * - Fetch prices for the given search criteria.
 * - Return a Result containing the fetched prices or an error.
 *
 */
public interface FlexPricesRepository {
    
    /**
     * Suspending call: the returned Object is either the Result or a suspension marker, and in the
     * latter case the Result arrives through the continuation.
     */
    public abstract Object fetchPrices(FlexPricesSearchCriteria searchCriteria, Continuation<? super Result<? extends FlexPrices>> continuation);
}
