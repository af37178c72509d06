package com.lorrerio.v2.flights_v2.flexoffer.services;

import com.lorrerio.Result;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.DateCriteria;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexPrices;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.SearchCriteriaId;

import kotlin.coroutines.Continuation;

/**
 * Interface for managing price data for flex dates.
 *
 */
public interface FlexPricesService {

    /**
     * Gets prices relative to the provided DateCriteria.
     *
     * @param originalDate     The reference date for which prices are fetched.
     * @param searchCriteriaId The search criteria for which prices are fetched.
     * @return A Result containing FlexPrices or an error.
     */
    public abstract Object getPricesForDay(int days, DateCriteria originalDate, SearchCriteriaId searchCriteriaId, Continuation<? super Result<? extends FlexPrices>> continuation);
}
