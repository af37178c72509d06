/*
 * Requested page position and size, both unsigned so never negative.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging

data class PageInfo(
    val pageNumber: UInt,
    val pageSize: UInt
)
