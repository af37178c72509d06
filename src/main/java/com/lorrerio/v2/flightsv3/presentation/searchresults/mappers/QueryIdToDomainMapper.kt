/*
 * Converts the presentation query ID into its domain form. expiresAt is parsed with Instant.parse,
 * which throws on text that is not an ISO-8601 instant.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.mappers

import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.QueryID
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging.QueryID as PresentationQueryID
import kotlinx.datetime.Instant

fun PresentationQueryID.toDomainQueryId() =
    QueryID(
        value = value,
        expiresAt = Instant.parse(expiresAt)
    )
