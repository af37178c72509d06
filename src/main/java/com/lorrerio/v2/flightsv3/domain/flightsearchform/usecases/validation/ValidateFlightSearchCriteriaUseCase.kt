/*
 * Wraps validateCriteria as an injectable use case: the result is either a list of validation
 * errors or the validated criteria, computed synchronously on the caller's thread.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.validation

import arrow.core.Either
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.validators.validateCriteria

class ValidateFlightSearchCriteriaUseCase {
    fun validate(flightSearchCriteria: FlightSearchCriteria): Either<List<FlightSearchCriteria.Validated.ValidationError>, FlightSearchCriteria.Validated> =
        validateCriteria(flightSearchCriteria)
}
