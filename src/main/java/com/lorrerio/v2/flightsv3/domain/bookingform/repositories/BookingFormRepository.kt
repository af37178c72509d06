package com.lorrerio.v2.flightsv3.domain.bookingform.repositories

import arrow.core.Either
import com.lorrerio.v2.flightsv3.domain.bookingform.models.BookingUrlRemoteError

interface BookingFormRepository {

    /**
     * The outcome is a BookingUrlRemoteError or the booking form's URL.
     */
    suspend fun fetchBookingUrl(flightBlockId: String, legOfferIds: List<String>): Either<BookingUrlRemoteError, String>
}
