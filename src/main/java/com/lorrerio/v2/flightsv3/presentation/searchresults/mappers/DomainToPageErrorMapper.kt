package com.lorrerio.v2.flightsv3.presentation.searchresults.mappers

import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.PageError as DomainPageError
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging.PageError

/**
 * As an expression this when must be exhaustive, so each new domain error needs a UI counterpart.
 */
fun DomainPageError.toPageError() = when (this) {
    DomainPageError.FlightsNotFound -> PageError.FlightsNotFound
    DomainPageError.NoData -> PageError.NoData
    DomainPageError.ConnectionFailure -> PageError.ConnectionFailure
}
