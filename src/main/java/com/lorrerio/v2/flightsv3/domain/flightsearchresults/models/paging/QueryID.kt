/*
 * Identifies a search query, paired with the instant it expires.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging

import kotlinx.datetime.Instant

data class QueryID (
    val value: String,
    val expiresAt: Instant
)
