/*
 * Wraps a flex flight offer identifier and rejects blank strings when it is created.
 */
package com.lorrerio.v2.flights_v2.flexoffer.capabilities

@JvmInline
value class FlexFlightOfferId(val value: String) {
    init {
        require(value.isNotBlank()) { "Value should not be blank." }
    }
}
