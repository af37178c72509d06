/*
 * Maps each data-layer page error to the domain error of the same name. The `when` expression must
 * be exhaustive, so a new data case will not compile until it is mapped.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers

import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.paging.PageError
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.PageError as DomainPageError

fun PageError.toDomainPageError(): DomainPageError =
    when (this) {
        PageError.FlightsNotFound -> DomainPageError.FlightsNotFound
        PageError.NoData -> DomainPageError.NoData
        PageError.ConnectionFailure -> DomainPageError.ConnectionFailure
    }
