/*
 * Closed set of middle-step failures: a connection error or missing data.
 */
package com.lorrerio.v2.flightsv3.data.middlestep.models.response

sealed class MiddleStepError {
    object ConnectionError: MiddleStepError()
    object NoDataError: MiddleStepError()
}
