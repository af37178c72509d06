package com.lorrerio.v2.flightsv3.domain.middlestep.repositories;

import arrow.core.Either;

import com.lorrerio.v2.flightsv3.domain.middlestep.models.MiddleStep;
import com.lorrerio.v2.flightsv3.domain.middlestep.models.MiddleStepError;

import kotlin.coroutines.Continuation;

public interface MiddleStepRepository {

    /**
     * Suspend function; the Left side may be any MiddleStepError subtype, per the wildcard.
     */
    Object fetchMiddleStep(String id, Continuation<? super Either<? extends MiddleStepError, MiddleStep>> $completion);
}
