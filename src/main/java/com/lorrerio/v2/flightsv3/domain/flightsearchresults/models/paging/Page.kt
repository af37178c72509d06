/*
 * Holds one page of flight search results: the flight blocks, an optional page number, a last-page
 * flag, and the query ID, price format, filters and sorting options returned with it.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging

import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.Filters
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.FlightBlock
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.PriceFormat
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.sorting.SortingOptions

data class Page(
    val data: List<FlightBlock>,
    val currentPageNumber: UInt?,
    val isLastPage: Boolean,
    val queryId: QueryID,
    val priceFormat: PriceFormat,
    val filters: Filters,
    val sortingOptions: SortingOptions,
)
