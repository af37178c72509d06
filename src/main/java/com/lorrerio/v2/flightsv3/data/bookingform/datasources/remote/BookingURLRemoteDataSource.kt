/*
 * Fetches the booking URL for one flight block of a query and its chosen leg offers, returning it
 * as an Either. The request host comes from HostResolver, the JSON body is read as
 * BookingURLResponse and its url becomes the success value, while any non-fatal failure becomes
 * BookingUrlRemoteError.Default.
 */
package com.lorrerio.v2.flightsv3.data.bookingform.datasources.remote

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.either
import com.lorrerio.v2.flightsv3.data.bookingform.models.BookingURLResponse
import com.lorrerio.v2.flightsv3.data.bookingform.models.BookingUrlRemoteError
import com.lorrerio.v2.flightsv3.data.flightsearchresults.common.HostResolver
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.URLProtocol
import io.ktor.http.path

class BookingURLRemoteDataSource(private val httpClient: HttpClient, private val hostResolver: HostResolver) {

    suspend fun fetchBookingUrl(
        queryId: String,
        flightBlockId: String,
        legOfferIds: List<String>
    ): Either<BookingUrlRemoteError, String> = either {
        try {
            val response = httpClient.get {
                url {
                    host = hostResolver.buildHost(false)
                    protocol = URLProtocol.HTTPS
                    path("gateway", "v1", "flights", "queries", queryId, "flightblocks", flightBlockId, "pricing", "url")
                    // Each id becomes its own repeated query parameter, so ["a", "b"] gives
                    // legOfferIds=a&legOfferIds=b, and an empty list adds none.
                    legOfferIds.forEach { id -> parameters.append("legOfferIds", id) }
                }
            }.body<BookingURLResponse>()
            response.url
        } catch (e: Throwable){
            // Any non-fatal failure of the request is reported as a remote error
            e.nonFatalOrThrow()
            raise(BookingUrlRemoteError.Default)
        }
    }
}
