/*
 * Holds a page size and a 0–1 factor, checked on construction, from which a whole-number prefetch
 * distance is derived.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.paging

import kotlin.math.floor

data class PagingConfig(
    val pageSize: UInt = 30u,
    val prefetchDistanceFactor: Double = .5,
) {
    init {
        require(0.0 <= prefetchDistanceFactor && prefetchDistanceFactor <= 1.0) {
            "prefetchDistanceFactor must be between 0 and 1"
        }
    }

    /**
     * Rounds down, so 25 × 0.5 = 12.5 gives 12.
     */
    val prefetchDistance = floor(pageSize.toDouble() * prefetchDistanceFactor).toInt()

    companion object
}
