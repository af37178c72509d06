/*
 * Closed set of reasons a page request can fail, matchable exhaustively.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging

sealed class PageError {
    object NoData : PageError()
    object FlightsNotFound : PageError()
    object ConnectionFailure : PageError()
}
