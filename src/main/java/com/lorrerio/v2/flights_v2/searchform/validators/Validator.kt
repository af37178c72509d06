/*
 * A single-method validator turning input into a ValidationResult; lambdas fit.
 */
package com.lorrerio.v2.flights_v2.searchform.validators

fun interface Validator<I, T, E> {
    fun validate(target: I): ValidationResult<T, E>
}
