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
