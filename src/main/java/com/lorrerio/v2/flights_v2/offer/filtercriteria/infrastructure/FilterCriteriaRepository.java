package com.lorrerio.v2.flights_v2.offer.filtercriteria.infrastructure;

import com.lorrerio.Result;
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.FilterCriteria;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface FilterCriteriaRepository {
    /**
     * Observation is a flow of Results, while saving is a single suspending call returning
     * Result<Unit>.
     */
    Object observeFilterCriteria(Continuation<? super Flow<? extends Result<FilterCriteria>>> p0);

    Object saveFilterCriteria(FilterCriteria filterCriteria, Continuation<? super Result<Unit>> p1);
}
