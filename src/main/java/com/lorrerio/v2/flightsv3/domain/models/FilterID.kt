/*
 * Wraps a filter string; an empty or whitespace-only value throws IllegalArgumentException on
 * creation.
 */
package com.lorrerio.v2.flightsv3.domain.models

@JvmInline
value class FilterID(val value: String) {
    init {
        require(value.isNotBlank()) {
            "FilterID can't be blank"
        }
    }
}
