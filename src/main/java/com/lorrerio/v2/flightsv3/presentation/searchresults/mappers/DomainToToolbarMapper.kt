package com.lorrerio.v2.flightsv3.presentation.searchresults.mappers

import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.PriceFormat
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.sorting.SortingOption as DomainSortingOption
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.sorting.SortingOptions as DomainSortingOptions
import com.lorrerio.v2.flightsv3.presentation.common.mappers.toFormattingConfiguration
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.presentation.searchresults.formatters.DurationFormatter
import com.lorrerio.v2.flightsv3.presentation.searchresults.formatters.OfferPriceFormatter
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FlightSearchToolbar
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.MiniSearchFormData
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.FilterControl
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.Filters
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.sorting.SortingOption
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.sorting.SortingOptions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Builds the search-results toolbar from domain sorting options. Only the price option's
 * formatting depends on the price format passed in.
 */
class DomainToToolbarMapper(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val priceFormatter: OfferPriceFormatter,
    private val durationFormatter: DurationFormatter
) {
    /**
     * Each call runs filtersLoader and criteria once, so filters are reloaded on every mapping,
     * using the same price format as the sorting options. The loading flag is always false here
     * because the filters are already loaded when the toolbar is built.
     */
    suspend fun map(
        options: DomainSortingOptions,
        format: PriceFormat,
        isVisible: Boolean,
        notificationVisible: Boolean,
        filtersLoader: suspend (PriceFormat) -> Filters,
        criteria: () -> FlightSearchCriteria
    ) = FlightSearchToolbar(
        isVisible = isVisible,
        sortingOptions = formatSortingOptions(options, format),
        filterControl = FilterControl(
            filters = filtersLoader(format),
            isLoading = false,
            notificationVisible = notificationVisible
        ),
        miniSearchForm = MiniSearchFormData(criteria())
    )

    /**
     * A missing price or duration becomes an empty string, not null. Duration is treated as
     * minutes after toInt(), which truncates any fraction, e.g. 135.9 becomes 135 minutes.
     */
    private suspend fun formatSortingOption(
        option: DomainSortingOption,
        type: SortingOption.Type,
        format: PriceFormat
    ) = SortingOption(
        type = type,
        price = withContext(backgroundDispatcher) {
            // Only price formatting is moved to backgroundDispatcher; duration formatting runs on
            // the caller's dispatcher.
            option.price
                ?.let {
                    val price = it.toDouble()
                    val formattingConfig = format.toFormattingConfiguration()
                    priceFormatter.formatPriceWithConfiguration(price, formattingConfig)
                        .priceWithCurrency
                }
        }
            .orEmpty(),
        duration = option.duration
            ?.let { durationFormatter.formatDuration(it.toInt().toDuration(DurationUnit.MINUTES)) }
            .orEmpty(),
        isSelected = option.isSelected
    )

    /**
     * Sorting is enabled only when the price option has a price. Missing duration or score values
     * do not disable it.
     */
    private suspend fun formatSortingOptions(options: DomainSortingOptions, format: PriceFormat): SortingOptions =
        SortingOptions(
            isEnable = options.price.price != null,
            price = formatSortingOption(options.price, SortingOption.Type.Price, format),
            duration = formatSortingOption(options.duration, SortingOption.Type.Duration, format),
            score = formatSortingOption(options.score, SortingOption.Type.Score, format)
        )
}
