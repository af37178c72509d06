/*
 * The two date validation failures: a date that is not set, and a conflicting one.
 */
package com.lorrerio.v2.flights_v2.searchform.capabilities

sealed class DateCriteriaValidationError {
    object NotSet : DateCriteriaValidationError()
    object Conflict : DateCriteriaValidationError()
}
