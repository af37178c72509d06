package com.lorrerio.v2.flights_v2.offer.filtercriteria.services;

import com.lorrerio.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FilterCriteriaFactory {
    /**
     * Only reports success or failure; it returns no criteria.
     */
    Object initialize(Continuation<? super Result<Unit>> p0);
}
