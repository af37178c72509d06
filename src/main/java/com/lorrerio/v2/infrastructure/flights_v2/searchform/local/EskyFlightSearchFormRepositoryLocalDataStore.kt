/*
 * Stores one search form in Settings under a single key, serialized as a nullable
 * FlightSearchFormModel, and broadcasts changes through a shared flow. Observers first receive the
 * stored form, then each value that save or clear emits later. A failed read or write wipes the
 * stored settings.
 */
package com.lorrerio.v2.infrastructure.flights_v2.searchform.local

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchForm
import com.lorrerio.v2.infrastructure.flights_v2.searchform.FlightSearchFormRepositoryLocalDataStore
import com.russhwolf.settings.Settings
import com.russhwolf.settings.serialization.decodeValueOrNull
import com.russhwolf.settings.serialization.encodeValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializer

class EskyFlightSearchFormRepositoryLocalDataStore(
    private val settings: Settings,
): FlightSearchFormRepositoryLocalDataStore {
    val serializer: KSerializer<FlightSearchFormModel?> = FlightSearchFormModel.serializer().nullable

    /**
     * With no replay, emissions reach only collectors active at that moment, so observe emits
     * get() on start to cover earlier saves.
     */
    private val formFlow = MutableSharedFlow<Result<SearchForm?>>()

    override suspend fun observe(): Flow<Result<SearchForm?>> = formFlow
        .onStart { emit(get()) }

    // A stored form that cannot be read is cleared.
    override suspend fun get(): Result<SearchForm?> = kotlin.runCatching {
        settings.decodeValueOrNull(serializer, SEARCH_FORM_KEY)?.toSearchForm()
    }.fold(
        onSuccess = {
            Result.Success(it)
        },
        onFailure = {
            clear()
            Result.Error(it)
        }
    )

    override suspend fun save(form: SearchForm): Result<Unit> = kotlin.runCatching {
        settings.encodeValue(serializer, SEARCH_FORM_KEY, form.toFlightSearchFormModel())
        // Emitted only after the encode succeeds, so observers never see a form that failed to
        // persist.
        formFlow.emit(Result.Success(form))
    }.fold(
        onSuccess = {
            Result.Success(Unit)
        },
        onFailure = {
            if (it is CancellationException) throw it
            clear()
            Result.Error(it)
        }
    )

    internal suspend fun clear(): Result<Unit> = kotlin.runCatching {
        // Settings.clear() removes every key in this Settings instance, not only SEARCH_FORM_KEY.
        // Observers then receive a null form.
        settings.clear()
        formFlow.emit(Result.Success(null))
    }.fold(
        onSuccess = {
            Result.Success(it)
        },
        onFailure = {
            Result.Error(it)
        }
    )

    companion object {
        private const val SEARCH_FORM_KEY = "SearchForm"
    }
}
