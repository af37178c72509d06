/*
 * Translates domain middle-step and booking URL errors into the screen's error type. Both
 * middle-step errors map one to one, while every booking URL remote error, whatever its kind,
 * collapses into BookingUrlRemoteError.
 */
package com.lorrerio.v2.flightsv3.presentation.middlestep.mappers

import com.lorrerio.v2.flightsv3.domain.bookingform.models.BookingUrlRemoteError as DomainBookingRemoteError
import com.lorrerio.v2.flightsv3.domain.middlestep.models.MiddleStepError as DomainMiddleStepError
import com.lorrerio.v2.flightsv3.presentation.middlestep.models.MiddleStepError as UiMiddleStepError

fun DomainMiddleStepError.mapMiddleStepError() = when(this) {
    DomainMiddleStepError.ConnectionError -> UiMiddleStepError.ConnectionError
    DomainMiddleStepError.NoDataError -> UiMiddleStepError.NoDataError
}

fun DomainBookingRemoteError.mapBookingUrlRemoteError() = when(this){
    else -> UiMiddleStepError.BookingUrlRemoteError
}
