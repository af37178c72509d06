/*
 * Adapts a Pager that fetches pages of flight search results to the domain FlightSearchRepository.
 * A request's domain arguments are mapped to their data-layer forms and handed to the pager. Each
 * Either the pager emits is then converted back to the domain. A success becomes a domain Page,
 * with its flight blocks, query id, price format, filters and sorting options each mapped. A
 * failure becomes a domain PageError.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.repositories

import arrow.core.Either
import com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers.mapFilters
import com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers.mapPageInfo
import com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers.mapQueryId
import com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers.mapSortingType
import com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers.toDomainFilters
import com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers.toDomainFlightBlock
import com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers.toDomainPageError
import com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers.toDomainPriceFormat
import com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers.toDomainSortingOptions
import com.lorrerio.v2.flightsv3.data.flightsearchresults.paging.Pager
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.Filters
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.Page
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.PageError
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.PageInfo
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.QueryID
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.sorting.SortingType
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.repositories.FlightSearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant
import kotlinx.coroutines.flow.map

/**
 * Holds no state besides the pager, so each searchFlights call stands alone and gets its page
 * position only from its arguments.
 */
class RemoteFlightSearchRepository(
    private val pager: Pager,
) : FlightSearchRepository {

    /**
     * The nullable query id, filters and sorting type are mapped only when present and are
     * otherwise passed on as null, while criteria goes to the pager unmapped. The conversion runs
     * once for each value the pager emits. The query id's expiry is parsed inside that conversion,
     * so expiry text that fails to parse throws out of the flow instead of becoming a Left
     * PageError.
     */
    override fun searchFlights(
        pageInfo: PageInfo,
        queryId: QueryID?,
        criteria: FlightSearchCriteria,
        filters: Filters?,
        sortingType: SortingType?,
    ): Flow<Either<PageError, Page>> = pager.getPage(
            pageInfo.mapPageInfo(),
            queryId?.mapQueryId(),
            criteria,
            filters?.mapFilters(),
            sortingType?.mapSortingType()
        ).map { either ->
            either.map { pageData ->
                Page(
                    data = pageData.data.map { it.toDomainFlightBlock() },
                    currentPageNumber = pageData.currentPageNumber,
                    isLastPage = pageData.isLastPage,
                    queryId = pageData.queryId.toDomainQueryId(),
                    priceFormat = pageData.priceFormatData.toDomainPriceFormat(),
                    filters = pageData.filters.toDomainFilters(),
                    sortingOptions = pageData.sortingOptions.toDomainSortingOptions()
                )
            }
                .mapLeft { it.toDomainPageError() }
        }
}

/**
 * The expiry must be ISO-8601 instant text, or parse throws.
 */
private fun com.lorrerio.v2.flightsv3.data.models.QueryID.toDomainQueryId(): QueryID = QueryID(value, Instant.parse(expiresAt))
