/*
 * Bundles the price, duration and score sort options behind one enabled flag.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models.sorting

data class SortingOptions(
    val isEnable: Boolean,
    val price: SortingOption,
    val duration: SortingOption,
    val score: SortingOption,
) {
    /**
     * Price takes priority over duration, and score is returned whenever neither is selected, even
     * if score's own flag is false.
     */
    val selectedOption
        get() = when {
            price.isSelected -> price
            duration.isSelected -> duration
            else -> score
        }
}
