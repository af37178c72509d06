/*
 * Wraps a string that must not be blank; empty or whitespace-only input throws
 * IllegalArgumentException.
 */
package com.lorrerio.v2.flightsv3.domain.models

@JvmInline
value class DepartureOfferID(val value: String) {

    init {
        require(value.isNotBlank()) {
            "Departure offerId can't be blank"
        }
    }
}
