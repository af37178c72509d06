package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.PageInfo
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.sorting.SortingType
import com.lorrerio.v2.flightsv3.presentation.searchresults.mappers.toDomainFilters
import com.lorrerio.v2.flightsv3.presentation.searchresults.mappers.toDomainQueryId
import com.lorrerio.v2.flightsv3.presentation.searchresults.mappers.toPageError
import com.lorrerio.v2.flightsv3.presentation.searchresults.mappers.toSearchFormConfirmedData
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.MiniSearchFormData
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FlightSearchToolbar
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.Filters
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging.QueryID
import org.orbitmvi.orbit.syntax.Syntax

/**
 * Loads one page of results for the given criteria, filters and sorting. Only pair.second is read;
 * it sets showAlerts in both the toolbar and the reducer.
 */
class FlightsPageWithFiltersNotificationBlock(
    private val pageNumber: Int,
    private val model: FlightSearchResultsViewModel,
    private val queryId: QueryID?,
    private val validated: FlightSearchCriteria.Validated,
    private val filters: Filters?,
    private val sortingType: SortingType,
    private val pair: Pair<String, Boolean>
) {
    /**
     * Each flow emission updates state, so this suspends until the flow completes. On an error the
     * watchdog is stopped before the error state is shown. On a page it is restarted for that
     * page's queryId, and an available next page forces the mini form.
     */
    suspend operator fun invoke(
        syntax: Syntax<FlightSearchResultsState, Nothing>
    ) {
        // A null queryId or null filters is passed on as null rather than mapped.
        model.flightsPageUseCase
            .observePages(
                pageInfo = PageInfo(pageNumber, model.pagingConfig.limit(), null),
                queryId = queryId?.toDomainQueryId(),
                searchCriteria = validated,
                filters = filters?.toDomainFilters(),
                sortingCriteria = sortingType
            )
            .collect { result ->
                result.fold(
                    ifLeft = { pageError ->
                        model.watchdog.stop()
                        val toolbar = FlightSearchToolbar(
                            true,
                            null,
                            null,
                            MiniSearchFormData(model.criteriaMapper.map(validated))
                        )
                        model.showErrorStateOf(
                            error = pageError.toPageError(),
                            current = toolbar
                        )
                        model.flightsAnalytics.trackSearchError(validated.toSearchFormConfirmedData())
                    },
                    ifRight = { page ->
                        model.startWatchdogFor(page.queryId)

                        val mappedPage = model.pageMapper.mapPage(page)
                        val isNext = model.isNextPageAvailable(page)
                        val pageSize = model.pagingConfig.pageSize()

                        val mappedToolbar = model.toolbarMapper.map(
                            availableSorting = page.sortingOptions,
                            priceFormat = page.priceFormat,
                            forceMiniForm = isNext,
                            showAlerts = pair.second,
                            onFiltersClicked = { model.showFilters(page) },
                            onSortingChanged = { sortingOption -> model.changeSorting(sortingOption, validated) }
                        )

                        syntax.reduce(emitReducer(mappedPage, pageSize, isNext, mappedToolbar, pair.second))

                        if (pageNumber == 1) {
                            // Tracked only when pageNumber is 1, so loading later pages isn't
                            // counted as a page load. Each page-1 emission is tracked.
                            model.trackPageLoaded(page, validated)
                        }
                    }
                )
            }
    }
}
