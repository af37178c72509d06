/*
 * Groups the price, duration and score sorting options, exactly one each.
 */
package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.sorting

data class SortingOptions(
    val price: SortingOption,
    val duration: SortingOption,
    val score: SortingOption
)
