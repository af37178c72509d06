/*
 * Converts a data-layer booking URL error to the domain error, always returning the domain Fare
 * error.
 */
package com.lorrerio.v2.flightsv3.data.bookingform.mappers

import com.lorrerio.v2.flightsv3.domain.bookingform.models.BookingUrlRemoteError

fun com.lorrerio.v2.flightsv3.data.bookingform.models.BookingUrlRemoteError.toDomainError(): BookingUrlRemoteError {
    return BookingUrlRemoteError.Fare
}
