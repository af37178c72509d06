package com.lorrerio.v2.flights_v2.searchform.infrastructure;

import com.lorrerio.Result;
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchForm;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Storage for the search form. loadSearchForm gives one snapshot, while observeSearchForm yields a
 * flow. Saving reports its outcome as Result<Unit>.
 */
public interface FlightSearchFormRepository {
    Object observeSearchForm(Continuation<? super Flow<? extends Result<? extends SearchForm>>> continuation);
    Object loadSearchForm(Continuation<? super Result<? extends SearchForm>> continuation);
    Object saveSearchForm(SearchForm searchForm, Continuation<? super Result<Unit>> continuation);
}
