/*
 * Declares the domain contract for flight search results: page info, criteria and the optional
 * query id, filters and sorting go in, and a flow of pages or page errors comes out.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.repositories

import arrow.core.Either
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.Filters
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.Page
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.PageError
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.PageInfo
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.QueryID
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.sorting.SortingType
import kotlinx.coroutines.flow.Flow

/**
 * queryId, filters and sortingType are nullable, so a search can be requested without them; what
 * null means is left to the implementation.
 */
interface FlightSearchRepository {

    /**
     * Not suspending; every emitted item is either a PageError or a Page, so collectors must
     * handle both sides.
     */
    fun searchFlights(pageInfo: PageInfo, queryId: QueryID?, criteria: FlightSearchCriteria, filters: Filters?, sortingType: SortingType?): Flow<Either<PageError, Page>>
}
