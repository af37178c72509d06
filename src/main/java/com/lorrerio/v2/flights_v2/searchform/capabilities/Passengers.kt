/*
 * Turns raw search-form passenger counts into a checked Passengers value. The companion's validate
 * checks the infant count against adults and the total against Constraints. Because the
 * constructor is private, a Passengers can only come from validate returning Valid.
 * toSearchFormPassengers converts it back to the plain form type.
 */
package com.lorrerio.v2.flights_v2.searchform.capabilities

import com.lorrerio.v2.flights_v2.searchform.validators.ValidationResult

data class Passengers private constructor(
    val adultsNumber: Int,
    val youthsNumber: Int,
    val childrenNumber: Int,
    val infantsNumber: Int,
) {
    /**
     * These defaults apply when validate is called without constraints; the overall bounds drive
     * the total check.
     */
    data class Constraints(
        val maxCounterValue: Int = 10,
        val minCounterValue: Int = 0,
        val maxOverallValue: Int = 10,
        val minOverallValue: Int = 1,
    )

    data class ValidationErrors(
        val errors: List<Error>,
    ) {
        sealed class Error {
            object OverallLimitReached : Error()
            object MoreInfantsThenAdults : Error()
            object NoPassengers : Error()
        }
    }

    fun toSearchFormPassengers() =
        SearchForm.Passengers(adultsNumber, youthsNumber, childrenNumber, infantsNumber)

    fun getTotal() = adultsNumber + youthsNumber + childrenNumber + infantsNumber

    companion object {
        fun validate(
            passengers: SearchForm.Passengers,
            constraints: Constraints = Constraints(),
        ): ValidationResult<Passengers, ValidationErrors> {
            // listOfNotNull drops each check that yields null, so errors holds zero, one or both
            // errors, with the infant error first.
            val errors = listOfNotNull(
                when {
                    // Equal counts pass: 2 infants with 2 adults is accepted, but 3 infants with 2
                    // adults is not.
                    passengers.infantsNumber > passengers.adultsNumber ->
                        ValidationErrors.Error.MoreInfantsThenAdults
                    else -> null
                },
                run {
                    val totalPassengers = passengers.getTotal()
                    // valid range is [minOverallValue, maxOverallValue)
                    when {
                        // With the defaults, totals 1 through 9 pass, while totals 0 and 10 both
                        // give OverallLimitReached because the upper bound is exclusive.
                        !(constraints.minOverallValue <= totalPassengers &&
                                totalPassengers < constraints.maxOverallValue) ->
                            ValidationErrors.Error.OverallLimitReached
                        else -> null
                    }
                },
            )

            return when {
                // The counts are copied into a new Passengers only when both checks pass.
                errors.isEmpty() -> ValidationResult.Valid(
                    Passengers(
                        adultsNumber = passengers.adultsNumber,
                        youthsNumber = passengers.youthsNumber,
                        childrenNumber = passengers.childrenNumber,
                        infantsNumber = passengers.infantsNumber,
                    )
                )
                else -> ValidationResult.Invalid(ValidationErrors(errors))
            }
        }
    }
}
