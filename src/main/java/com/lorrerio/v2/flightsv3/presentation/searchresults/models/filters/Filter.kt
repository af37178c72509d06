/*
 * Describes one filter by id, type, optional label and its values, and can take another filter's
 * values when the ids match.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters

import kotlinx.collections.immutable.ImmutableList

data class Filter(
    val id: String,
    val type: FilterType,
    val label: String?,
    val hasLabel: Boolean,
    val values: ImmutableList<FilterValue>
) {
    /**
     * Only the values are taken from newFilter; its type and label are ignored, and a different id
     * returns this unchanged, so it can be mapped over every filter.
     */
    fun mergeValues(newFilter: Filter): Filter {
        return if (id == newFilter.id) {
            copy(values = newFilter.values)
        } else {
            this
        }
    }
}
