/*
 * Wraps a filter value string; a blank value is rejected with IllegalArgumentException.
 */
package com.lorrerio.v2.flightsv3.domain.models

@JvmInline
value class FilterValueID(val value: String) {
    init {
        require(value.isNotBlank()) {
            "FilterValueID can't be blank"
        }
    }
}
