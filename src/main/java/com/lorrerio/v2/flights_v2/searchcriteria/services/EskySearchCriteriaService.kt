/*
 * Turns the stream of flight search forms into a stream of validated search criteria. Each
 * upstream error is passed on, and each successful form is converted by SearchCriteria.from.
 * Exceptions from that conversion become Result.Error values instead of ending the flow.
 */
package com.lorrerio.v2.flights_v2.searchcriteria.services

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.searchcriteria.SearchCriteriaApi
import com.lorrerio.v2.flights_v2.searchform.FlightSearchFormApi
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria
import com.lorrerio.v2.flights_v2.searchform.validators.ValidationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

private class EskySearchCriteriaService(
    private val flightSearchFormApi: FlightSearchFormApi,
) : SearchCriteriaApi {
    override suspend fun observeValidatedCriteria(): Flow<Result<ValidationResult<SearchCriteria, SearchCriteria.ValidationError>>> =
        flightSearchFormApi.observeSearchForm()
            .transformLatest { result ->
                // Errors are passed on, successful forms are validated into search criteria
                if (result is Result.Error) {
                    // A new Result.Error is built because the emitted Result carries a different
                    // value type from the upstream one.
                    emit(Result.Error(result.error))
                } else if (result is Result.Success) {
                    emit(
                        try {
                            Result.Success(SearchCriteria.from(result.value))
                        } catch (e: Throwable) {
                            Result.Error(e)
                        }
                    )
                }
            }
}

/**
 * Returns the interface type, so callers never depend on the private class.
 */
fun createEskySearchCriteriaService(
    flightSearchFormApi: FlightSearchFormApi
): SearchCriteriaApi = EskySearchCriteriaService(flightSearchFormApi)
