/*
 * All filter groups plus an optional, unsigned total result count.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models

data class Filters(
    val filterGroups: List<FilterGroup>,
    val totalResults: UInt?
)
