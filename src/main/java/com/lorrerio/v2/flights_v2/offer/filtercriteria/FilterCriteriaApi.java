package com.lorrerio.v2.flights_v2.offer.filtercriteria;

import com.lorrerio.Result;
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.FilterCriteriaChange;
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.FilterCriteriaSummary;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Suspending entry point for filter criteria. Updates and resets return Result<Unit>, carrying
 * only success or failure.
 */
public interface FilterCriteriaApi {
    /**
     * Summaries arrive as a flow of Results rather than a single value.
     */
    Object getSummaries(Continuation<? super Flow<? extends Result<FilterCriteriaSummary>>> p0);

    Object updateFilterCriteria(FilterCriteriaChange p0, Continuation<? super Result<Unit>> p1);

    Object resetFilters(Continuation<? super Result<Unit>> p0);
}
