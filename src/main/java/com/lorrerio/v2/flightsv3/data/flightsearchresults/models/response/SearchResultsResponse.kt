/*
 * Holds a flight search results response decoded with kotlinx.serialization, bundling result
 * blocks with shared dictionaries, price formatting, filters and sorting options under one
 * currency code.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response

import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.sorting.SortingOptions
import kotlinx.serialization.Serializable

/**
 * Only pagination has a default, so it may be left out and then stays null.
 */
@Serializable
data class SearchResultsResponse(
    val currencyCode: String,
    val blocks: List<Block>,
    val dictionaries: Dictionaries,
    val pagination: Pagination? = null,
    val priceFormat: PriceFormat,
    val filters: FiltersGroups,
    val sortingOptions: SortingOptions,
)
