/*
 * Closed set of page-load failures, so a when over PageError needs no else branch.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging

sealed class PageError {
    object ConnectionFailure : PageError()
    object FlightsNotFound : PageError()
    object NoData : PageError()
}
