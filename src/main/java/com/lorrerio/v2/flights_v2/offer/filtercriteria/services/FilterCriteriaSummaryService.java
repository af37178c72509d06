package com.lorrerio.v2.flights_v2.offer.filtercriteria.services;

import com.lorrerio.Result;
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.FilterCriteriaSummary;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface FilterCriteriaSummaryService {
    /**
     * Same signature as FilterCriteriaApi.getSummaries.
     */
    Object getSummaries(Continuation<? super Flow<? extends Result<FilterCriteriaSummary>>> p0);
}
