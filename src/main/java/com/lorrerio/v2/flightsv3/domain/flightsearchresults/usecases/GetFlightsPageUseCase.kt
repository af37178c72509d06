/*
 * Exposes paged flight search results by handing the request straight to a FlightSearchRepository
 * and returning its flow unchanged, adding no logic of its own.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.usecases

import arrow.core.Either
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.Filters
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.Page
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.PageError
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.PageInfo
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.QueryID
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.sorting.SortingType
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.repositories.FlightSearchRepository
import kotlinx.coroutines.flow.Flow

class GetFlightsPageUseCase(
    private val repository: FlightSearchRepository
) {
    /**
     * Each emission is either a PageError on the left or a Page on the right; id, filters and type
     * may be null and are forwarded as given, so how nulls are handled rests with the repository's
     * searchFlights.
     */
    fun observePages(
        pageInfo: PageInfo,
        id: QueryID?,
        searchCriteria: FlightSearchCriteria,
        filters: Filters?,
        type: SortingType?,
    ): Flow<Either<PageError, Page>> =
        repository.searchFlights(pageInfo, id, searchCriteria, filters, type)
}
