package com.lorrerio.v2.flights_v2.searchcriteria

import com.lorrerio.Result
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria
import com.lorrerio.v2.flights_v2.searchform.validators.ValidationResult
import kotlinx.coroutines.flow.Flow

/**
 * The flow of validated search criteria, each wrapped in Result.
 */
interface SearchCriteriaApi {
    suspend fun observeValidatedCriteria(): Flow<Result<ValidationResult<SearchCriteria, SearchCriteria.ValidationError>>>
}
