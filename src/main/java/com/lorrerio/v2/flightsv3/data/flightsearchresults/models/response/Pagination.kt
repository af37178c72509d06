/*
 * Paging metadata decoded with kotlinx.serialization, where all four counts are unsigned integers.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import kotlinx.serialization.Serializable

@Serializable
data class Pagination(
    val pageSize: UInt,
    val totalResults: UInt,
    val totalPages: UInt,
    val page: UInt,
)
