/*
 * Holds a distance that cannot be negative, in kilometres or miles. The only way to get one is
 * create, which returns a Valid or Invalid result instead of throwing. Equality, hashing and
 * toString are written by hand over the value and the unit.
 */
package com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities

import com.lorrerio.v2.flights_v2.searchform.validators.ValidationResult

/**
 * The constructor is private, so every instance has passed the check in create.
 */
class Distance private constructor(
    val value: Double,
    val unit: Unit
) {

    /**
     * No conversion is done between units, so 1 Km and 1 Mi are simply different values.
     */
    enum class Unit {
        Km,
        Mi
    }

    sealed class ValidationError {
        object NegativeDistance : ValidationError()
    }

    companion object {
        fun create(value: Double, unit: Unit): ValidationResult<Distance, ValidationError> =
            when {
                // NaN fails this comparison and is reported as NegativeDistance. Both 0.0 and -0.0
                // pass.
                value >= 0.0 -> ValidationResult.Valid(Distance(value, unit))
                else -> ValidationResult.Invalid(ValidationError.NegativeDistance)
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Distance) return false

        if (value != other.value) return false
        if (unit != other.unit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + unit.hashCode()
        return result
    }

    override fun toString(): String {
        return "Distance(value=$value, unit=$unit)"
    }
}
