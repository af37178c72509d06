/*
 * Data-layer page request made of a page number and page size, both unsigned.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.paging

data class PageInfo(
    val pageNumber: UInt,
    val pageSize: UInt,
)
