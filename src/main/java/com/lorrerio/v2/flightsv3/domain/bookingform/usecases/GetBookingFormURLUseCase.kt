package com.lorrerio.v2.flightsv3.domain.bookingform.usecases

import arrow.core.Either
import com.lorrerio.v2.flightsv3.domain.bookingform.models.BookingUrlRemoteError
import com.lorrerio.v2.flightsv3.domain.bookingform.repositories.BookingFormRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetBookingFormURLUseCase(
    private val repository: BookingFormRepository,
    private val backgroundDispatcher: CoroutineDispatcher
) {
    /**
     * Runs the repository call on the injected dispatcher, not on the caller's.
     */
    suspend fun fetchBookingFormUrl(
        market: String,
        origin: String,
        destination: String?
    ): Either<BookingUrlRemoteError, String> =
        withContext(backgroundDispatcher) {
            // Codes are always sent as a two-item list in order origin, destination; a null
            // destination still fills the second slot.
            repository.fetchBookingUrl(
                market = market,
                codes = listOf(origin, destination)
            )
        }
}
