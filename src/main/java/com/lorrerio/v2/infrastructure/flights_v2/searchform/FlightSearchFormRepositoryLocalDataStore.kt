package com.lorrerio.v2.infrastructure.flights_v2.searchform

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchForm
import com.lorrerio.v2.flights_v2.searchform.infrastructure.FlightSearchFormRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** The search form kept on the device; a null form means none is stored. */
interface FlightSearchFormRepositoryLocalDataStore {
    suspend fun observe(): Flow<Result<SearchForm?>>
    suspend fun get(): Result<SearchForm?>
    suspend fun save(form: SearchForm): Result<Unit>
}

/** The domain's form repository on the local store; a cleared store emits nothing to observers. */
class LocalFlightSearchFormRepository(
    private val dataStore: FlightSearchFormRepositoryLocalDataStore,
) : FlightSearchFormRepository {
    override suspend fun observeSearchForm(): Flow<Result<SearchForm>> =
        dataStore.observe().mapNotNull { result -> if (result is Result.Success) result.value?.let { Result.Success(it) } else result as Result.Error }

    override suspend fun loadSearchForm(): Result<SearchForm?> = dataStore.get()

    override suspend fun saveSearchForm(searchForm: SearchForm): Result<Unit> = dataStore.save(searchForm)
}
