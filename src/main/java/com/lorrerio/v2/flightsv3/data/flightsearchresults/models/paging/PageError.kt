/*
 * Closed set of three singleton page errors, so a when over them can be exhaustive.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.paging

sealed class PageError {
    object ConnectionFailure : PageError()
    object FlightsNotFound : PageError()
    object NoData : PageError()
}
