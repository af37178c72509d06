/*
 * Serializable wrapper for one integer count; decoding fails without a "count" key.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.Serializable

@Serializable
data class Installments(
    val count: Int
)
