/*
 * Wraps a flight block string; a blank value throws IllegalArgumentException when constructed.
 */
package com.lorrerio.v2.flightsv3.domain.models

@JvmInline
value class FlightBlockID(val value: String) {
    init {
        require(value.isNotBlank()) {
            "BlockId can't be blank"
        }
    }
}
