/*
 * Bundles a search results response with its query id, so both travel together as one value.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.datasources.models

import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.SearchResultsResponse
import com.lorrerio.v2.flightsv3.data.models.QueryID

data class SearchResponseWithQueryId(
    val queryId: QueryID,
    val searchResponse: SearchResultsResponse
)
