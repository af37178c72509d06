/*
 * Closed set of the failure kinds the middle step reports, each a singleton object.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.models

sealed class MiddleStepError {
    object ConnectionError: MiddleStepError()
    object BookingUrlRemoteError: MiddleStepError()
    object NoDataError: MiddleStepError()
}
