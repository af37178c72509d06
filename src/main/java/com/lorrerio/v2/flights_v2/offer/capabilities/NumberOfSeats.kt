/*
 * Seat count that rejects zero or negative values when constructed.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities

import com.lorrerio.core.domain.ValueObject

class NumberOfSeats(val count: Int, private val limit: Int = 6) : ValueObject() {
    init {
        require(count > 0) { "Number of seats must be positive integer" }
    }

    /**
     * Strict comparison: with the default limit of 6, a count of 5 passes and 6 fails.
     */
    fun isBelowLimit(): Boolean = count < limit
}
