/*
 * The two failure kinds are singleton objects, so a `when` over them can be exhaustive.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models

sealed class MiddleStepError {
    object ConnectionError : MiddleStepError()
    object NoDataError : MiddleStepError()
}
