package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.PriceFormat
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.Page
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.Filters

/**
 * Maps the page's filters into the toolbar model, using priceFormat for prices. This function
 * reads no view state.
 */
suspend fun buildFiltersToolbar(
    model: FlightSearchResultsViewModel,
    page: Page,
    priceFormat: PriceFormat,
): Filters = model.filtersMapper.mapFilters(page.filters, priceFormat)
