package com.lorrerio.v2.flights_v2.searchform.infrastructure

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchForm
import kotlinx.coroutines.flow.Flow

/**
 * Storage for the search form. loadSearchForm gives one snapshot, while observeSearchForm yields a
 * flow. Saving reports its outcome as Result<Unit>.
 */
interface FlightSearchFormRepository {
    suspend fun observeSearchForm(): Flow<Result<SearchForm>>
    suspend fun loadSearchForm(): Result<SearchForm?>
    suspend fun saveSearchForm(searchForm: SearchForm): Result<Unit>
}

// Loads the stored form, applies the change and saves it back; any failure becomes an error result.
internal suspend fun FlightSearchFormRepository.changeForm(change: suspend SearchForm.() -> SearchForm): Result<Unit> =
    try {
        // No stored form makes requireNotNull throw, which the catch turns into Result.Error.
        saveSearchForm(requireNotNull(loadSearchForm().value).change()).getOrThrow()
        Result.Success(Unit)
    } catch (e: Throwable) {
        Result.Error(e)
    }
