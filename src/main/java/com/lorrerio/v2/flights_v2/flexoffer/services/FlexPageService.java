/*
 * Supplies a stream of paged flex offers for available paging data, through a suspend function.
 */
package com.lorrerio.v2.flights_v2.flexoffer.services;

import com.lorrerio.Result;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexOfferPagingData;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.PagedFlexOffer;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface FlexPageService {
    /**
     * The Flow itself comes through the continuation, and each emission is a Result wrapping a
     * paged offer.
     */
    public abstract Object observePagedOffers(FlexOfferPagingData.Available pagingData, Continuation<? super Flow<? extends Result<? extends PagedFlexOffer>>> continuation);
}
