/*
 * One loaded page of flight items, with its page number, last-page flag and query ID.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging

import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FlightBlockListItem

data class Page(
    val data: List<FlightBlockListItem>,
    val currentPageNumber: UInt?,
    val isLastPage: Boolean,
    val queryId: QueryID,
)
