/*
 * Immutable UI state for flight search results: Idle before anything loads, Error with a
 * PageError, and DataReady with the accumulated list, paging control and query id. DataReady is
 * first built by fromFirstPage and then advanced by appendPage for each later page, which either
 * adds to or replaces the list depending on filter flags. Every transition returns a copy rather
 * than changing the current state.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults

import com.lorrerio.v2.flightsv3.presentation.common.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FlightBlockListItem
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FlightSearchToolbar
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.Form
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging.Page
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging.PageError
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging.PagingControl
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging.QueryID
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.datetime.LocalDate

internal sealed class FlightSearchResultsState {
    /**
     * Only Idle has a null toolbar; Error and DataReady always carry one.
     */
    abstract val searchToolbar: FlightSearchToolbar?
    abstract val activeForm: Form?

    object Idle: FlightSearchResultsState() {
        override val searchToolbar: FlightSearchToolbar? = null
        override val activeForm: Form? = null
    }

    data class Error(
        override val searchToolbar: FlightSearchToolbar,
        override val activeForm: Form?,
        val pageError: PageError
    ): FlightSearchResultsState()

    data class DataReady(
        override val searchToolbar: FlightSearchToolbar,
        override val activeForm: Form? = null,
        val incrementalData: ImmutableList<FlightBlockListItem>,
        val pagingControl: PagingControl,
        val queryId: QueryID,
        val forceScrollListToTop: Boolean
    ): FlightSearchResultsState() {
        /**
         * If the toolbar has no filter control it stays null, so the open flag is not set.
         */
        fun withFilterActive(active: Boolean): FlightSearchResultsState {
            return copy(
                searchToolbar = searchToolbar.copy(
                    filterControl = searchToolbar
                        .filterControl
                        ?.copy(isFiltersOpen = active)
                )
            )
        }

        /**
         * The filter control keeps its own isFiltersOpen while filters and notificationVisible
         * come from the arguments; sorting options and mini form come from the searchToolbar
         * argument.
         */
        fun appendPage(
            result: Page,
            fetchedPageNum: Int,
            fromFilter: Boolean,
            isFilterResult: Boolean,
            searchToolbar: FlightSearchToolbar,
        ): FlightSearchResultsState {

            // A null flag counts as false, so the list is kept.
            fun MutableList<FlightBlockListItem>.clearIfForced(forced: Boolean?) = when (forced) {
                true -> this.also { it.clear() }
                else -> this
            }

            // True when the previous page did not come from a filter and this one does, meaning
            // the old list is dropped.
            val scrollOutOfFilter = pagingControl.isFreshData.not() && fromFilter

            // Example: 20 items with filters closed and a 10-item page gives 30 items; with
            // filters open the old items are cleared first, giving 10.
            val newData = when {
                scrollOutOfFilter -> result.data
                else -> incrementalData.toMutableList()
                    .clearIfForced(this.searchToolbar.filterControl?.isFiltersOpen)
                    .apply { addAll(result.data) }
            }.toImmutableList()

            // Example: fetchedPageNum 2 with 20 prior items and filters closed gives 22; after a
            // replacement or with filters open it is just 2.
            fun computeScrollIndex(): Int = when {
                scrollOutOfFilter -> fetchedPageNum
                this.searchToolbar.filterControl?.isFiltersOpen ?: false -> fetchedPageNum
                else -> fetchedPageNum + incrementalData.size
            }

            val newPagingControl = pagingControl.copy(
                isPageLoading = false,
                isFreshData = fromFilter,
                isLastPage = result.isLastPage,
                lastPageNumber = result.currentPageNumber,
                listPrefetchDistance = computeScrollIndex()
            )

            // forceScrollListToTop is true only when the list was replaced on leaving a filter,
            // and the toolbar is visible only for filter results.
            return copy(
                forceScrollListToTop = scrollOutOfFilter,
                searchToolbar = this.searchToolbar.copy(
                    isVisible = fromFilter,
                    sortingOptions = searchToolbar.sortingOptions,
                    filterControl = when (val newFilterControl = searchToolbar.filterControl) {
                        // If this state has no filter control, the ?. keeps it null even when the
                        // argument has one.
                        null -> null
                        else -> this.searchToolbar.filterControl?.copy(
                            filters = newFilterControl.filters,
                            notificationVisible = isFilterResult
                        )
                    },
                    miniSearchForm = searchToolbar.miniSearchForm
                ),
                pagingControl = newPagingControl,
                incrementalData = newData,
                queryId = result.queryId
            )
        }

        companion object {
            fun fromFirstPage(
                result: Page,
                fetchedPageNum: Int,
                fromFilter: Boolean,
                searchToolbar: FlightSearchToolbar,
            ): DataReady {
                // activeForm takes its default of null, and listPrefetchDistance starts at
                // fetchedPageNum because there is no earlier data.
                return DataReady(
                    forceScrollListToTop = false,
                    searchToolbar = searchToolbar,
                    pagingControl = PagingControl(
                        isPageLoading = false,
                        isFreshData = fromFilter,
                        isLastPage = result.isLastPage,
                        lastPageNumber = result.currentPageNumber,
                        listPrefetchDistance = fetchedPageNum
                    ),
                    incrementalData = result.data.toImmutableList(),
                    queryId = result.queryId
                )
            }
        }
    }

    /**
     * Reads no state fields; it only wraps the given flight type and dates, either of which may be
     * null.
     */
    fun createCalendarForm(flightType: FlightType, departureDate: LocalDate?, returnDate: LocalDate?): Form.CalendarForm {
        return Form.CalendarForm(
            flightType,
            departureDate,
            returnDate
        )
    }
}
