/*
 * Turns flight search requests into a cold flow of page results, each either a PageError or a
 * PageData, run on the injected background dispatcher. With no query id, getPage starts a new
 * remote search, stores the returned query id locally and emits the first page; with a query id,
 * it fetches the requested page of that query. Every successful response goes through emitPage,
 * which maps the response into PageData. Remote errors pass through toPageError, and missing
 * pagination or empty results become their own PageError values.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.paging

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.lorrerio.v2.flightsv3.data.flightsearchresults.datasources.local.QueryIDLocalDataSource
import com.lorrerio.v2.flightsv3.data.flightsearchresults.datasources.remote.FlightSearchRemoteDataSource
import com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers.toModel
import com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers.toFlightBlockList
import com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers.toPriceFormatData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.filters.Filters
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.paging.PageData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.paging.PageError
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.SearchResultsError
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.SearchResultsResponse
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.sorting.SortingType
import com.lorrerio.v2.flightsv3.data.models.QueryID
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.services.crashlogger.CrashLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class Pager(
    private val remoteDataSource: FlightSearchRemoteDataSource,
    private val queryIDLocalDataSource: QueryIDLocalDataSource,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val imageHost: String,
    private val crashLogger: CrashLogger,
) {

    /**
     * Nothing runs until the flow is collected, and each collection makes fresh remote calls. A
     * collector may receive one item, or two when the first search response has no pagination.
     */
    fun getPage(
        pageInfo: PageInfo,
        queryId: QueryID?,
        searchCriteria: FlightSearchCriteria,
        filters: Filters?,
        sortingType: SortingType?
    ): Flow<Either<PageError, PageData>> = flow {

        if (queryId == null) {
            // A null queryId means no search has run yet, so a new one is started and the server
            // returns the query id used for later pages.
            remoteDataSource.searchFlights(pageInfo, searchCriteria, filters, sortingType)
                .fold({ emit(toPageError(it).left()) }, { (queryId, searchResponse) ->
                    saveQueryId(queryId)
                    // The query id is already saved at this point, so it stays stored even when
                    // this search finds no flights.
                    if (searchResponse.pagination != null) {
                        // Empty results are reported only when pagination is present; the branch
                        // without pagination emits whatever blocks came back.
                        if (searchResponse.blocks.isEmpty()) {
                            emit(PageError.FlightsNotFound.left())
                        } else {
                            emitFirstPage(queryId, searchResponse) { pageDataEither -> emit(pageDataEither) }
                        }
                    } else {
                        // Without pagination the initial response is emitted and the results are fetched again
                        emitNextPage(queryId, searchResponse) { pageDataEither -> emit(pageDataEither) }
                        // This second request reuses the same pageInfo with the new query id. It
                        // follows the page just emitted, which has a null page number and counts
                        // as last because its pagination is null.
                        remoteDataSource.fetchSearchResults(pageInfo, queryId, filters, sortingType)
                            .handleSearchResults(queryId,
                                onSuccess = { pageDataEither -> emit(pageDataEither) },
                                onFailure = { pageError -> emit(pageError.left()) },
                                onNullPageInfo = {
                                    crashLogger.log("Pagination is null in the first response")
                                    emit(PageError.NoData.left())
                                },
                                onEmptyResults = { emit(PageError.FlightsNotFound.left()) })
                    }
                })
        } else {
            // With a known query id the search is not repeated; only the page number and size from
            // pageInfo are sent.
            remoteDataSource.fetchSearchResultsPage(
                pageInfo.pageNumber,
                pageInfo.pageSize,
                queryId,
                filters,
                sortingType
            )
                .handleSearchResults(queryId,
                    onSuccess = { pageDataEither -> emit(pageDataEither) },
                    onFailure = { pageError -> emit(pageError.left()) },
                    onNullPageInfo = {
                        crashLogger.log("Pagination is null in response")
                        emit(PageError.NoData.left())
                    },
                    onEmptyResults = { emit(PageError.FlightsNotFound.left()) })
        }
    }.flowOn(backgroundDispatcher)

    /**
     * Identical to emitNextPage, since both only delegate to emitPage.
     */
    private suspend fun emitFirstPage(
        queryId: QueryID,
        searchResponse: SearchResultsResponse,
        onEmit: suspend (Either<PageError, PageData>) -> Unit
    ) {
        emitPage(queryId, searchResponse, onEmit)
    }

    private suspend fun emitNextPage(
        queryId: QueryID,
        searchResponse: SearchResultsResponse,
        onEmit: suspend (Either<PageError, PageData>) -> Unit
    ) {
        emitPage(queryId, searchResponse, onEmit)
    }

    private suspend fun emitPage(
        queryId: QueryID,
        searchResponse: SearchResultsResponse,
        onEmit: suspend (Either<PageError, PageData>) -> Unit
    ) {
        // Page number and the filters' totalResults come from pagination, so both are null when
        // the response has none. Mapping the blocks uses imageHost.
        PageData(
            data = searchResponse.toFlightBlockList(imageHost),
            filters = searchResponse
                .filters.toModel(totalResults = searchResponse.pagination?.totalResults),
            currentPageNumber = searchResponse.pagination?.page,
            isLastPage = searchResponse.isLastPage(),
            queryId = queryId,
            priceFormatData = searchResponse.priceFormat.toPriceFormatData(),
            sortingOptions = searchResponse.sortingOptions
        ).right().also { pageDataEither -> onEmit(pageDataEither) }
    }

    /**
     * A page with page 3 of totalPages 3 is last. Null pagination makes both sides null, so
     * such a response also counts as last.
     */
    private fun SearchResultsResponse.isLastPage(): Boolean =
        this.pagination?.page == this.pagination?.totalPages

    /**
     * Runs one of the four callbacks for a fetched result, so each caller chooses what to emit and
     * what to log.
     */
    private suspend fun Either<SearchResultsError, SearchResultsResponse>.handleSearchResults(
        queryId: QueryID,
        onSuccess: suspend (Either<PageError, PageData>) -> Unit,
        onFailure: suspend (PageError) -> Unit,
        onNullPageInfo: suspend () -> Unit,
        onEmptyResults: suspend () -> Unit
    ) {
        this.fold({
            onFailure(toPageError(it))
        }, { searchResponse ->
            if (searchResponse.pagination == null) {
                // Pagination is checked before blocks, so a response with no pagination and no
                // blocks reports missing pagination rather than no flights.
                onNullPageInfo()
            } else if (searchResponse.blocks.isEmpty()) {
                onEmptyResults()
            } else {
                // Only reached when pagination is present and there is at least one block.
                emitPage(queryId, searchResponse) {
                    onSuccess(it)
                }
            }
        })
    }

    private fun saveQueryId(queryId: QueryID) {
        // Only the raw value is stored, overwriting any earlier query id.
        queryIDLocalDataSource.queryId = queryId.value
    }

    /**
     * The when has no else branch, so a new SearchResultsError value stops compiling here until it
     * is given a PageError.
     */
    private fun toPageError(error: SearchResultsError): PageError =
        when (error) {
            SearchResultsError.NoDataError -> PageError.NoData
            SearchResultsError.ConnectionError -> PageError.ConnectionFailure
        }
}
