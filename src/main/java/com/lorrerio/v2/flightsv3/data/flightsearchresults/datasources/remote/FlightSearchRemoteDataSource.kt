/*
 * Runs flight searches against a remote gateway over HTTPS and maps every outcome to an Either of
 * SearchResultsError or a response. A new search first posts the criteria to a run endpoint to
 * obtain a query id, then requests the first results page for that id. Later pages go straight to
 * the results endpoint with an existing id. Both requests carry the session id and a logging flag
 * read from the header accessibility repository, and each HTTP call is wrapped by evaluate.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.datasources.remote

import arrow.core.Either
import arrow.core.raise.either
import com.lorrerio.v2.flightsv3.data.config.repositories.HeaderAccessibilityRepository
import com.lorrerio.v2.flightsv3.data.flightsearchresults.common.HostResolver
import com.lorrerio.v2.flightsv3.data.flightsearchresults.datasources.models.SearchResponseWithQueryId
import com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers.selectedFilterValues
import com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers.toFlightQueryRequest
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.filters.Filters
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.request.FlightsResultRequest
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.QueryIdResponse
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.SearchResultsError
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.SearchResultsResponse
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.sorting.SortingType
import com.lorrerio.v2.flightsv3.data.flightsearchresults.paging.PageInfo
import com.lorrerio.v2.flightsv3.data.models.QueryID
import com.lorrerio.v2.flightsv3.data.network.session.FlightSearchSessionProvider
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.infrastructure.clients.PartnerDataProvider
import com.lorrerio.v2.services.crashlogger.CrashLogger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.appendPathSegments
import java.io.IOException
import kotlinx.coroutines.flow.first

class FlightSearchRemoteDataSource(
    private val httpClient: HttpClient,
    private val sessionProvider: FlightSearchSessionProvider,
    private val hostResolver: HostResolver,
    private val partnerDataProvider: PartnerDataProvider,
    private val headerAccessibilityRepository: HeaderAccessibilityRepository,
    private val crashLogger: CrashLogger,
) {
    /**
     * Runs the block, logs any caught exception to the crash logger, and reduces it to one of two
     * error kinds, so callers never see the exception itself.
     */
    private suspend fun <T> evaluate(
        block: suspend () -> T,
    ): Either<SearchResultsError, T> {
        return Either.catch { block() }
            .mapLeft {
                crashLogger.logException(it)

                // An IOException or any subclass becomes ConnectionError; any other exception
                // becomes NoDataError.
                if (it is IOException) SearchResultsError.ConnectionError else SearchResultsError.NoDataError
            }
    }

    suspend fun fetchSearchResults(
        pageInfo: PageInfo,
        queryId: QueryID,
        filters: Filters?,
        sorting: SortingType?,
    ): Either<SearchResultsError, SearchResultsResponse> =
        fetchSearchResultsPage(pageInfo.pageNumber, pageInfo.pageSize, queryId, filters, sorting)

    /**
     * Either builder: a Left from evaluate, once bound, ends the block and becomes the result.
     */
    suspend fun fetchSearchResultsPage(
        page: UInt?,
        pageSize: UInt,
        queryId: QueryID,
        filters: Filters?,
        sorting: SortingType?
    ): Either<SearchResultsError, SearchResultsResponse> = either {
        val host = hostResolver.buildHost()
        val partnerCode = partnerDataProvider.getPartnerCode()
        // Takes only the first emitted value; a null emission counts as false, so the header is
        // always the string "true" or "false".
        val headerAccessibility = headerAccessibilityRepository.observeHeaderAccessible().first() ?: false

        evaluate {
            httpClient
                .post {
                    contentType(ContentType.Application.Json)
                    headers {
                        append("esky-sessionId",  sessionProvider.getSessionId())
                        append("Esky-LogProviderCommunication", headerAccessibility.toString())
                    }
                    url {
                        this.host = host
                        protocol = URLProtocol.HTTPS
                        appendPathSegments("gateway", "v1", "flights", "queries", queryId.value, "results")
                    }
                    // Filters are reduced to their selected values and sorting is sent as the enum
                    // constant's name; either is sent as null when absent.
                    setBody(
                        FlightsResultRequest(
                            partnerCode = partnerCode,
                            page = page,
                            pageSize = pageSize,
                            filters = filters?.selectedFilterValues(),
                            sorting = sorting?.name,
                        )
                    )
                }
                .body<SearchResultsResponse>()
        }.bind()
    }

    /**
     * The criteria are mapped to the run request before any HTTP call, with the partner code and
     * filters included.
     */
    suspend fun searchFlights(
        pageInfo: PageInfo,
        criteria: FlightSearchCriteria,
        filters: Filters?,
        sorting: SortingType?,
    ): Either<SearchResultsError, SearchResponseWithQueryId> {
        val host = hostResolver.buildHost()
        val flightQueryRequest = criteria.toFlightQueryRequest(
            partnerCode = partnerDataProvider.getPartnerCode(),
            filters = filters,
        )
        val headerAccessibility = headerAccessibilityRepository.observeHeaderAccessible().first() ?: false

        // Holds the run call's outcome; unlike the results call it is not bound, so it is
        // inspected below.
        val queryId = evaluate {
            httpClient.post {
                contentType(ContentType.Application.Json)
                headers {
                    append("esky-sessionId",  sessionProvider.getSessionId())
                    append("Esky-LogProviderCommunication", headerAccessibility.toString())
                }
                url {
                    this.host = host
                    protocol = URLProtocol.HTTPS
                    appendPathSegments("gateway", "v1", "flights", "query", "run")
                }
                setBody(flightQueryRequest)
            }.body<QueryIdResponse>()
        }

        // A Left from the run call is passed through unchanged, and the results page is never
        // requested.
        return when (queryId) {
            is Either.Right -> {
                // The id and expiry from the run response are reused for the results request and
                // returned with the page.
                val resolvedQueryId = QueryID(value = queryId.value.queryId, expiresAt = queryId.value.expiresAt)

                // The first page is requested without a page number.
                fetchSearchResultsPage(null, pageInfo.pageSize, resolvedQueryId, filters, sorting)
                    .map { response -> SearchResponseWithQueryId(resolvedQueryId, response) }
            }

            is Either.Left -> Either.Left(queryId.value)
        }
    }
}
