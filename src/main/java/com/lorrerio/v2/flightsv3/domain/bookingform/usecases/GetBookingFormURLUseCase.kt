/*
 * Fetches the booking form URL for a chosen flight block and its leg offers. It unwraps the typed
 * ids into raw values and runs the repository call on the injected background dispatcher. The
 * result is an Either holding a BookingUrlRemoteError on the left or the URL string on the right.
 */
package com.lorrerio.v2.flightsv3.domain.bookingform.usecases

import arrow.core.Either
import com.lorrerio.v2.flightsv3.domain.bookingform.models.BookingUrlRemoteError
import com.lorrerio.v2.flightsv3.domain.bookingform.repositories.BookingFormRepository
import com.lorrerio.v2.flightsv3.domain.models.ArrivalOfferID
import com.lorrerio.v2.flightsv3.domain.models.DepartureOfferID
import com.lorrerio.v2.flightsv3.domain.models.FlightBlockID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetBookingFormURLUseCase(
    private val repository: BookingFormRepository,
    private val backgroundDispatcher: CoroutineDispatcher
) {
    /**
     * Suspends until the repository answers, then the caller resumes on its own context once
     * withContext returns.
     */
    suspend fun fetchBookingFormUrl(
        flightBlockId: FlightBlockID,
        departureOfferId: DepartureOfferID,
        arrivalOfferId: ArrivalOfferID?
    ): Either<BookingUrlRemoteError, String> =
        withContext(backgroundDispatcher) {
            // The leg offer ids in order departure, arrival; a one-way trip has no arrival offer.
            repository.fetchBookingUrl(
                flightBlockId = flightBlockId.value,
                legOfferIds = listOfNotNull(departureOfferId.value, arrivalOfferId?.value)
            )
        }
}
