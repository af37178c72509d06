/*
 * Converts presentation filter models back into their domain counterparts, walking from Filters
 * down through groups and filters to values. Each level wraps its raw id in the matching domain id
 * type and maps its children in list order. All other fields are copied unchanged.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.mappers

import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.Filter
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.FilterGroup
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.FilterType
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.FilterValue
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.Filters
import com.lorrerio.v2.flightsv3.domain.models.FilterGroupID
import com.lorrerio.v2.flightsv3.domain.models.FilterID
import com.lorrerio.v2.flightsv3.domain.models.FilterValueID
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.Filter as PresentationFilter
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.FilterGroup as PresentationFilterGroup
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.FilterValue as PresentationFilterValue
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.Filters as PresentationFilters

private fun PresentationFilterValue.toDomainFilterValue() = FilterValue(
    id = FilterValueID(id),
    label = label,
    hasLabel = hasLabel,
    minPrice = minPrice,
    isSelected = isSelected,
    isEnabled = isEnabled
)

/**
 * The type is matched by enum constant name, so a presentation type whose name has no domain
 * constant makes valueOf throw IllegalArgumentException.
 */
fun PresentationFilter.toDomainFilter() = Filter(
    id = FilterID(id),
    type = FilterType.valueOf(type.name),
    label = label,
    hasLabel = hasLabel,
    values = values.map { it.toDomainFilterValue() }
)

fun PresentationFilterGroup.toDomainFilterGroup() = FilterGroup(
    id = FilterGroupID(id),
    filters = filters.map { it.toDomainFilter() }
)

/**
 * totalResults passes through unchanged, and an empty group list gives a domain Filters with no
 * groups.
 */
fun PresentationFilters.toDomainFilters() = Filters(
    filterGroups = filterGroups.map { it.toDomainFilterGroup() },
    totalResults = totalResults
)
