package com.lorrerio.v2.flightsv3.data.bookingform.models

/** A failed booking-URL request. */
sealed class BookingUrlRemoteError {
    object Default : BookingUrlRemoteError()
}
