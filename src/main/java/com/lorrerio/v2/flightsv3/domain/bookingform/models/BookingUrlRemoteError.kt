package com.lorrerio.v2.flightsv3.domain.bookingform.models

/** Why the booking form's URL could not be had. */
sealed class BookingUrlRemoteError {
    object Fare : BookingUrlRemoteError()
}
