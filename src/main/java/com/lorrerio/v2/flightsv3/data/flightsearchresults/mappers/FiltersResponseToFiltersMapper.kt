/*
 * Builds data-layer Filters from the filter groups in a search response. It walks groups, then
 * filters, then values, and keeps the ids as raw values. The total result count is not read from
 * the groups. It comes in as an argument and is attached to the result.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers

import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.filters.Filter
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.filters.FilterGroup
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.FilterType
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.filters.FilterValue
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.filters.Filters
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.Filter as ResponseFilter
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.FilterGroup as ResponseFilterGroup
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.FilterValue as ResponseFilterValue
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.response.FiltersGroups

/**
 * totalResults may be null and is stored as given; the order of filter groups follows the
 * response.
 */
fun FiltersGroups.toModel(totalResults: UInt?): Filters = Filters(
    filterGroups = filterGroups.map { it.mapResponseFilterGroup() },
    totalResults = totalResults
)

private fun ResponseFilterGroup.mapResponseFilterGroup(): FilterGroup = FilterGroup(
    id = id,
    filters = filters.map { it.mapResponseFilter() }
)

/**
 * The response filter type becomes the data FilterType by constant name. A response constant with
 * no same-named data constant makes valueOf throw IllegalArgumentException, which aborts the whole
 * conversion.
 */
private fun ResponseFilter.mapResponseFilter(): Filter = Filter(
    id = id,
    type = FilterType.valueOf(type.name),
    label = label,
    hasLabel = hasLabel,
    values = values.map { it.mapResponseFilterValue() }
)

/**
 * isSelected and isEnabled are taken as the response reports them, so selection state in the data
 * model starts from the server's view.
 */
private fun ResponseFilterValue.mapResponseFilterValue(): FilterValue = FilterValue(
    id = id,
    label = label,
    hasLabel = hasLabel,
    minPrice = minPrice,
    isSelected = isSelected,
    isEnabled = isEnabled
)
