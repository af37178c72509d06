/*
 * Turns an editable SearchForm.Trip into a checked Trip whose departure, arrival and date are all
 * non-null. validate checks each destination against the other with validateDestination and checks
 * the date with validateDateCriteria. It builds the Trip only if all three checks pass; otherwise
 * it gathers every failing part into ValidationErrors at once. The constructor is private, so
 * validate is the only way to obtain a Trip.
 */
package com.lorrerio.v2.flights_v2.searchform.capabilities

import com.lorrerio.v2.flights_v2.capabilities.Destination
import com.lorrerio.v2.flights_v2.capabilities.DestinationValidationErrors
import com.lorrerio.v2.flights_v2.searchform.validators.ValidationResult
import com.lorrerio.v2.flights_v2.searchform.validators.Validator

class Trip private constructor(
    val departure: Destination,
    val arrival: Destination,
    val dateCriteria: DateCriteria,
) {
    /**
     * Compares the three fields by value, matching hashCode, so equal trips collapse into one
     * entry in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Trip) return false

        if (departure != other.departure) return false
        if (arrival != other.arrival) return false
        if (dateCriteria != other.dateCriteria) return false

        return true
    }

    /**
     * Combines the field hashes with the usual multiplier 31, in the same order that equals checks
     * them.
     */
    override fun hashCode(): Int {
        var result = departure.hashCode()
        result = 31 * result + arrival.hashCode()
        result = 31 * result + dateCriteria.hashCode()
        return result
    }

    override fun toString(): String {
        return "Trip(departure=$departure, arrival=$arrival, " +
                "dateCriteria=$dateCriteria)"
    }

    companion object {
        fun validate(trip: SearchForm.Trip): ValidationResult<Trip, ValidationErrors> {
            // Each destination is checked against the other, so identical codes mark both
            // departure and arrival as Conflict. If both are null, each gets NotSet, because the
            // null check comes first.
            val departureV = validateDestination(trip.departure, trip.arrival)
            val arrivalV = validateDestination(trip.arrival, trip.departure)
            val dateCriteriaV = validateDateCriteria(trip.dateCriteria)

            // All three results are computed before this check, so the Invalid branch reports
            // every failing part, not only the first.
            return if (departureV is ValidationResult.Valid
                && arrivalV is ValidationResult.Valid
                && dateCriteriaV is ValidationResult.Valid
            ) {
                ValidationResult.Valid(
                    Trip(
                        departureV.value, arrivalV.value, dateCriteriaV.value
                    )
                )
            } else
                ValidationResult.Invalid(
                    ValidationErrors(
                        departure = departureV.invalidOrNull()?.error,
                        arrival = arrivalV.invalidOrNull()?.error,
                        dateCriteria = dateCriteriaV.invalidOrNull()?.error
                    )
                )
        }
    }

    /**
     * A null field means that part produced no error, and empty() is the value where every part
     * passed.
     */
    data class ValidationErrors(
        val departure: DestinationValidationErrors?,
        val arrival: DestinationValidationErrors?,
        val dateCriteria: DateCriteriaValidationError?,
    ) {
        companion object {
            fun empty() = ValidationErrors(null, null, null)
        }
    }
}

/**
 * Invalid when the destination is missing or has the same code as the other one. A missing other
 * counts as no conflict, so a lone destination is Valid.
 */
fun validateDestination(destination: Destination?, other: Destination?): ValidationResult<Destination, DestinationValidationErrors> =
    Validator<Destination?, Destination, DestinationValidationErrors> { candidate ->
        when {
            candidate == null -> ValidationResult.Invalid(DestinationValidationErrors.NotSet)
            candidate.code == other?.code -> ValidationResult.Invalid(DestinationValidationErrors.Conflict)
            else -> ValidationResult.Valid(candidate)
        }
    }.validate(destination)

/**
 * Only presence is checked. Any non-null date is Valid whether it is past or future.
 */
fun validateDateCriteria(dateCriteria: DateCriteria?): ValidationResult<DateCriteria, DateCriteriaValidationError> =
    if (dateCriteria == null) ValidationResult.Invalid(DateCriteriaValidationError.NotSet)
    else ValidationResult.Valid(dateCriteria)
