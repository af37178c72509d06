/*
 * One page of flight search results, carrying the flight blocks together with the filters, sorting
 * options, query id and price format that go with them.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.paging

import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.FlightBlockData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.PriceFormatData
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.filters.Filters
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.sorting.SortingOptions
import com.lorrerio.v2.flightsv3.data.models.QueryID

/**
 * currentPageNumber may be null and is kept separate from isLastPage, which flags the final page.
 */
data class PageData(
    val data: List<FlightBlockData>,
    val filters: Filters,
    val currentPageNumber: UInt?,
    val isLastPage: Boolean,
    val queryId: QueryID,
    val priceFormatData: PriceFormatData,
    val sortingOptions: SortingOptions,
)
