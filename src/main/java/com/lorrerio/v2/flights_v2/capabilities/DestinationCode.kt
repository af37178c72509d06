/*
 * Wraps a destination code string and rejects empty or whitespace-only values when it is created.
 */
package com.lorrerio.v2.flights_v2.capabilities

@JvmInline
value class DestinationCode(val value: String) {
    init {
        require(value.isNotBlank()) { "value can't be empty" }
    }
}
