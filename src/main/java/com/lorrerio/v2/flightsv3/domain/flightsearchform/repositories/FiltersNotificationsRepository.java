package com.lorrerio.v2.flightsv3.domain.flightsearchform.repositories;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface FiltersNotificationsRepository {

    /**
     * Obtaining the Flow itself suspends; setFilterNotification takes the same Pair shape the Flow
     * emits.
     */
    Object observeFilterNotifications(Continuation<? super Flow<Pair<String, Boolean>>> $completion);

    Object setFilterNotification(Pair<String, Boolean> filter, Continuation<? super Unit> $completion);
}
