package com.lorrerio.v2.flightsv3.presentation.searchresults.mappers

import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.Filter
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.FilterGroup
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.FilterValue
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.Filters
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.PriceFormat
import com.lorrerio.v2.flightsv3.presentation.common.mappers.toFormattingConfiguration
import com.lorrerio.v2.flightsv3.presentation.searchresults.formatters.OfferPriceFormatter
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.Filter as UiFilter
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.FilterGroup as UiFilterGroup
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.FilterValue as UiFilterValue
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.Filters as UiFilters
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.FilterType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DomainToFiltersMapper(
    private val priceFormatter: OfferPriceFormatter,
    private val backgroundDispatcher: CoroutineDispatcher,
) {
    /**
     * Suspends because price formatting changes dispatcher. Group, filter and value order is kept
     * as given.
     */
    suspend fun mapFilters(filters: Filters, format: PriceFormat): UiFilters = filters
        .toUiFilters(priceFormat = format)

    /**
     * FilterType.valueOf matches by constant name and throws IllegalArgumentException when the
     * domain type has no UI constant with the same name, so both enums must keep matching names.
     */
    private suspend fun Filter.toUiFilter(priceFormat: PriceFormat) = UiFilter(
        id = id.value,
        label = label,
        hasLabel = hasLabel,
        type = FilterType.valueOf(type.name),
        values = values.map { it.toUiFilterValue(priceFormat) }.toImmutableList()
    )

    private suspend fun FilterGroup.toUiFilterGroup(priceFormat: PriceFormat): UiFilterGroup = UiFilterGroup(
        id = id.value,
        filters = filters.map { it.toUiFilter(priceFormat) }.toImmutableList(),
    )

    private suspend fun FilterValue.toUiFilterValue(priceFormat: PriceFormat): UiFilterValue = UiFilterValue(
        id = id.value,
        label = label,
        hasLabel = hasLabel,
        formattedMinPrice = minPrice?.let {
            // Formatting runs on the background dispatcher, one switch per value. A value without
            // minPrice gets a null formattedMinPrice and causes no switch.
            withContext(backgroundDispatcher) {
                priceFormatter.formatPriceWithConfiguration(it, priceFormat.toFormattingConfiguration())
            }
        },
        minPrice = minPrice,
        isSelected = isSelected,
        isEnabled = isEnabled,
    )

    private suspend fun Filters.toUiFilters(priceFormat: PriceFormat): UiFilters = UiFilters(
        filterGroups = filterGroups.map { it.toUiFilterGroup(priceFormat) }.toImmutableList(),
        totalResults = totalResults,
    )
}
