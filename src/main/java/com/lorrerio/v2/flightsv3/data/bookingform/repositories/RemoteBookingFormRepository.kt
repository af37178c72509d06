/*
 * Fetches a booking URL for a flight block and its leg offers by pairing the locally stored query
 * ID with a remote request, and converts any remote failure to the domain error type.
 */
package com.lorrerio.v2.flightsv3.data.bookingform.repositories

import arrow.core.Either
import com.lorrerio.v2.flightsv3.data.bookingform.datasources.remote.BookingURLRemoteDataSource
import com.lorrerio.v2.flightsv3.data.bookingform.mappers.toDomainError
import com.lorrerio.v2.flightsv3.data.flightsearchresults.datasources.local.QueryIDLocalDataSource
import com.lorrerio.v2.flightsv3.domain.bookingform.models.BookingUrlRemoteError
import com.lorrerio.v2.flightsv3.domain.bookingform.repositories.BookingFormRepository

class RemoteBookingFormRepository(
    private val bookingUrlDataSource: BookingURLRemoteDataSource,
    private val queryIdDataSource: QueryIDLocalDataSource
) : BookingFormRepository {

    override suspend fun fetchBookingUrl(flightBlockId: String, legOfferIds: List<String>): Either<BookingUrlRemoteError, String> {
        // The query ID comes from local storage on each call; callers never pass it in.
        val queryId = queryIdDataSource.queryId

        // Only the error side is mapped; a successful URL string passes through unchanged.
        return bookingUrlDataSource.fetchBookingUrl(queryId, flightBlockId, legOfferIds).bimap(
            leftOperation = { it.toDomainError() },
            rightOperation = { it }
        )
    }
}
