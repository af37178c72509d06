package com.lorrerio.v2.infrastructure.flights_v2.offer.filtercriteria

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities.FilterCriteria
import com.lorrerio.v2.flights_v2.offer.filtercriteria.infrastructure.FilterCriteriaRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

internal class EskyFilterCriteriaRepository : FilterCriteriaRepository {

    /**
     * Emit never suspends: with no collectors the value is discarded, and when a slow collector's
     * one buffer slot is full, the oldest buffered value is dropped.
     */
    private val criteriaFlow = MutableSharedFlow<FilterCriteria?>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private var criteria: FilterCriteria? = null

    override suspend fun observeFilterCriteria(): Flow<Result<FilterCriteria?>> =
        // Each new collector first receives the last saved criteria, then live updates.
        criteriaFlow.onStart {
            emit(criteria)
        }.map { Result.Success(it) }

    override suspend fun saveFilterCriteria(filterCriteria: FilterCriteria): Result<Unit> =
        try {
            // Stored before emitting, so a collector that starts in between still gets it via
            // onStart, possibly twice.
            this.criteria = filterCriteria
            criteriaFlow.emit(filterCriteria)
            Result.Success(Unit)
        } catch (e: Throwable) {
            Result.Error(e)
        }
}
