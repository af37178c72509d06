/*
 * Serializable reply that carries a query id and when it expires, both as raw strings.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.Serializable

@Serializable
data class QueryIdResponse(
    val queryId: String,
    val expiresAt: String
)
