/*
 * Wraps a filter group string; construction fails with IllegalArgumentException when the value is
 * blank.
 */
package com.lorrerio.v2.flightsv3.domain.models

@JvmInline
value class FilterGroupID(val value: String) {
    init {
        require(value.isNotBlank()) {
            "FilterGroupID can't be blank"
        }
    }
}
