/*
 * Holds a validation outcome as either a Valid value or an Invalid error.
 */
package com.lorrerio.v2.flights_v2.searchform.validators

sealed class ValidationResult<out T, out E> {

    data class Valid<out T>(val value: T): ValidationResult<T, Nothing>()

    data class Invalid<out E>(val error: E): ValidationResult<Nothing, E>()

    fun invalidOrNull(): Invalid<E>? = this as? Invalid<E>

    fun validOrThrow(): Valid<T> {
        /**
         * Any Invalid instance makes this throw, with that instance in the message.
         */
        return (this as? Valid<T>) ?: throw IllegalStateException("Should be valid but get: $this")
    }
}
