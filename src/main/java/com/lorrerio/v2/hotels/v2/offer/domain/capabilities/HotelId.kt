/*
 * Wraps a hotel identifier; construction throws IllegalArgumentException when it's blank.
 */
package com.lorrerio.v2.hotels.v2.offer.domain.capabilities

data class HotelId(val value: String) {
    init {
        require(value.isNotBlank()) {
            "Value can't be empty"
        }
    }

    companion object
}
