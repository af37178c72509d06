/*
 * Validates raw passenger input against injected constraints on a given dispatcher, yielding
 * either a list of validation errors or a validated value.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.validation

import arrow.core.Either
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.Passengers
import com.lorrerio.v2.flightsv3.domain.validators.validatePassengersValues
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ValidatePassengersUseCase(
    private val constraints: Passengers.Validated.Constraints,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Every call applies the same constraints, so new limits need a new instance.
     */
    suspend fun validatePassengers(unvalidated: Passengers.Unvalidated): Either<List<Passengers.Validated.ValidationError>, Passengers.Validated> =
        withContext(dispatcher) {
            validatePassengersValues(unvalidated, constraints)
        }
}
