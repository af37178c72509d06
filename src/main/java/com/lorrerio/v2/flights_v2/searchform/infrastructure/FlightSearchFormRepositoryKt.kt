@file:JvmName("FlightSearchFormRepositoryKt")

package com.lorrerio.v2.flights_v2.searchform.infrastructure

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchForm

// Loads the stored form, applies the change and saves it back; any failure becomes an error result.
internal suspend fun FlightSearchFormRepository.changeForm(change: suspend SearchForm.() -> SearchForm): Result<Unit> =
    try {
        // No stored form makes requireNotNull throw, which the catch turns into Result.Error.
        saveSearchForm(requireNotNull(loadSearchForm().value).change()).getOrThrow()
        Result.Success(Unit)
    } catch (e: Throwable) {
        Result.Error(e)
    }
