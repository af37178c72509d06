/*
 * Maps response-layer middle-step errors onto the domain error type, one case at a time.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.mappers

import com.lorrerio.v2.flightsv3.domain.middlestep.models.MiddleStepError
import com.lorrerio.v2.flightsv3.data.middlestep.models.response.MiddleStepError as ResponseMiddleStepError

/**
 * Each response case maps to the domain case of the same name.
 */
fun ResponseMiddleStepError.toDomainError(): MiddleStepError = when (this) {
    ResponseMiddleStepError.NoDataError -> MiddleStepError.NoDataError
    ResponseMiddleStepError.ConnectionError -> MiddleStepError.ConnectionError
}
