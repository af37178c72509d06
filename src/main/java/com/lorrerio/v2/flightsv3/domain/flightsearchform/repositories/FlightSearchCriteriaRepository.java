package com.lorrerio.v2.flightsv3.domain.flightsearchform.repositories;

import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface FlightSearchCriteriaRepository {

    /**
     * Plain call, not suspending; only saveCriteria needs a coroutine.
     */
    Flow<FlightSearchCriteria> get();

    Object saveCriteria(FlightSearchCriteria flightSearchCriteria, Continuation<? super Unit> $completion);
}
