/*
 * A currency object decoded from the search response, which keeps only its symbol string.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.Serializable

@Serializable
data class Currency(
    val symbol: String
)
