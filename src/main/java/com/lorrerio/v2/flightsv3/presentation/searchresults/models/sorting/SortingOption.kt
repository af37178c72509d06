/*
 * One sort choice with its type, its price and duration strings, and a selection flag.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models.sorting

data class SortingOption(
    val type: Type,
    val price: String,
    val duration: String,
    val isSelected: Boolean,
) {
    enum class Type {
        Price,
        Duration,
        Score
    }
}
