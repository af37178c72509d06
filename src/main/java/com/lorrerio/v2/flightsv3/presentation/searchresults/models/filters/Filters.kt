/*
 * Holds the filter groups and an optional result total, and derives new Filters from them without
 * mutation. reset clears selections, countSelectedValues walks groups, then filters, then values,
 * and applyFilter swaps in one filter's values by id. Each operation rebuilds immutable lists and
 * keeps totalResults as is.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class Filters(
    val filterGroups: ImmutableList<FilterGroup>,
    val totalResults: UInt?
) {
    /**
     * Only isSelected changes; isEnabled, labels and prices stay.
     */
    fun reset(): Filters {
        fun resetFilter(filter: Filter): Filter = filter.copy(
            values = filter.values.map { it.copy(isSelected = false) }.toImmutableList()
        )

        fun resetFilterGroup(filterGroup: FilterGroup): FilterGroup =
            filterGroup.copy(filters = filterGroup.filters.map(::resetFilter).toImmutableList())

        return copy(
            filterGroups = filterGroups.map(::resetFilterGroup).toImmutableList()
        )
    }

    fun hasSelectedValues() = countSelectedValues() > 0

    /**
     * Example: filters with 2 and 0 selected in one group and 1 in another give lists [2] and [1];
     * the empty list is dropped, which does not change the total of 3.
     */
    fun countSelectedValues(): Int {
        fun getSelectedValues(filterGroup: FilterGroup): List<List<FilterValue>> {
            fun getSelectedValues(filter: Filter): List<FilterValue> {
                return filter.values.filter { it.isSelected }
            }

            return filterGroup.filters
                .map(::getSelectedValues)
                .filter { it.any() }
        }

        return this.filterGroups.flatMap(::getSelectedValues).flatten().count()
    }

    /**
     * Every filter in any group whose id matches newFilter gets its values; with no match the
     * result equals this.
     */
    fun applyFilter(newFilter: Filter): Filters =
        copy(
            filterGroups = filterGroups.map { filterGroup ->
                filterGroup.copy(
                    filters = filterGroup.filters.map { filter ->
                        filter.mergeValues(newFilter)
                    }.toImmutableList()
                )
            }.toImmutableList()
        )
}
