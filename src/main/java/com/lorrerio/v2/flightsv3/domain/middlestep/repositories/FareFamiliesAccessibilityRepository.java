package com.lorrerio.v2.flightsv3.domain.middlestep.repositories;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface FareFamiliesAccessibilityRepository {

    /**
     * Suspends only to obtain the Flow; values then arrive by collecting it.
     */
    Object observeFareFamiliesAccessibility(Continuation<? super Flow<Boolean>> $completion);
}
