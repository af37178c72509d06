/*
 * Serializable holder that pairs a SortingOption with each of price, duration and score.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.models.sorting

import kotlinx.serialization.Serializable

@Serializable
data class SortingOptions(
    val price: SortingOption,
    val duration: SortingOption,
    val score: SortingOption,
)
