package com.lorrerio.v2.flights_v2.searchcriteria;

import com.lorrerio.Result;
import com.lorrerio.v2.flights_v2.searchform.capabilities.SearchCriteria;
import com.lorrerio.v2.flights_v2.searchform.validators.ValidationResult;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Called as a Kotlin suspend function. The continuation receives a flow of validated search
 * criteria, each wrapped in Result.
 */
public interface SearchCriteriaApi {
  Object observeValidatedCriteria(Continuation<? super Flow<? extends Result<? extends ValidationResult<SearchCriteria, ? extends SearchCriteria.ValidationError>>>> continuation);
}
