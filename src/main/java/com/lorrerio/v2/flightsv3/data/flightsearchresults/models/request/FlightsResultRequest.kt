/*
 * Serializable body asking for one page of flight results.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.request

import kotlinx.serialization.Serializable

/**
 * page and sorting may be null, while pageSize is required; page and pageSize are unsigned, so
 * they cannot be negative.
 */
@Serializable
data class FlightsResultRequest(
    val partnerCode: String,
    val page: UInt?,
    val pageSize: UInt,
    val filters: Map<String, List<String>>?,
    val sorting: String?
)
