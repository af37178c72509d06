/*
 * Turns data-layer Filters into domain Filters. It keeps the group, filter and value structure and
 * order. Each raw id is wrapped in its typed domain id class: FilterGroupID, FilterID or
 * FilterValueID. mapFilters in DomainToDataMapper goes the other way, unwrapping the same ids.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchresults.mappers

import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.filters.Filter
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.filters.FilterGroup
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.filters.FilterValue
import com.lorrerio.v2.flightsv3.data.flightsearchresults.models.filters.Filters
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.Filter as DomainFilter
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.FilterGroup as DomainFilterGroup
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.FilterType
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.FilterValue as DomainFilterValue
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.Filters as DomainFilters
import com.lorrerio.v2.flightsv3.domain.models.FilterGroupID
import com.lorrerio.v2.flightsv3.domain.models.FilterID
import com.lorrerio.v2.flightsv3.domain.models.FilterValueID

fun FilterGroup.toDomainFilterGroup() = DomainFilterGroup(
    id = FilterGroupID(id),
    filters = filters.map { it.toDomainFilter() }
)

/**
 * The type is matched to the domain FilterType by constant name. A data constant with no domain
 * counterpart of the same name makes valueOf throw.
 */
fun Filter.toDomainFilter() = DomainFilter(
    id = FilterID(id),
    type = FilterType.valueOf(type.name),
    label = label,
    hasLabel = hasLabel,
    values = values.map { it.toDomainFilterValue() }
)

/**
 * Price, labels and the selected and enabled flags are copied unchanged; only the id gets wrapped.
 */
fun FilterValue.toDomainFilterValue() = DomainFilterValue(
    id = FilterValueID(id),
    label = label,
    hasLabel = hasLabel,
    minPrice = minPrice,
    isSelected = isSelected,
    isEnabled = isEnabled
)

/**
 * Top-level entry point that converts every group; totalResults passes through unchanged,
 * including null.
 */
fun Filters.toDomainFilters() = DomainFilters(
    filterGroups = filterGroups.map { it.toDomainFilterGroup() },
    totalResults = totalResults
)
