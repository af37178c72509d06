/*
 * A closed set of search failures: either no data came back or the connection failed.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

sealed class SearchResultsError {
    object NoDataError: SearchResultsError()
    object ConnectionError: SearchResultsError()
}
