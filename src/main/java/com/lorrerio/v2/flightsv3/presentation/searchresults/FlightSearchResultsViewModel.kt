/*
 * Drives the flight search results screen as an Orbit MVI container over FlightSearchResultsState,
 * which is Idle, DataReady or Error. Each load reads the stored criteria, validates them, fetches
 * the filters notification flag, then collects pages from GetFlightsPageUseCase. A page either
 * starts the results from Idle or is appended to DataReady, and a failure replaces the state with
 * Error. Criteria edits from the toolbar forms (dates, destination, passengers, flight class) are
 * validated, stored and followed by resetSearch, which returns to Idle and loads page one again.
 * Each received page restarts a watchdog for its queryId that marks the DataReady query invalid
 * when it expires. Sorting, filter and outdated-result events reload page one without a queryId,
 * while scrolling requests the next page of the current query.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrerio.autocomplete.AutocompleteApi
import com.lorrerio.v2.autocomplete.domain.capabilities.Place
import com.lorrerio.v2.commonUi.calendar.BaseCalendar
import com.lorrerio.v2.flightsv3.domain.flightsearchform.models.FlightSearchCriteria
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.GetFlightSearchCriteriaUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.SetFlightSearchCriteriaUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.validation.ValidateFlightSearchCriteriaUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchform.usecases.validation.ValidatePassengersUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.Page
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.QueryID
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.sorting.SortingType
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.usecases.GetFiltersNotificationsUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.usecases.GetFlightsPageUseCase
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.usecases.SetFiltersNotificationsUseCase
import com.lorrerio.v2.flightsv3.presentation.common.mappers.DomainFlightSearchCriteriaToUIModelMapper
import com.lorrerio.v2.flightsv3.presentation.common.mappers.mapPassengersValidationError
import com.lorrerio.v2.flightsv3.presentation.common.mappers.toDomainPassengers
import com.lorrerio.v2.flightsv3.presentation.common.mappers.toFormattingConfiguration
import com.lorrerio.v2.flightsv3.presentation.common.mappers.toUnvalidated
import com.lorrerio.v2.flightsv3.presentation.common.models.DestinationAirport
import com.lorrerio.v2.flightsv3.presentation.common.models.DestinationPickedData
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightClass
import com.lorrerio.v2.flightsv3.presentation.common.models.FlightType
import com.lorrerio.v2.flightsv3.presentation.common.models.Passengers
import com.lorrerio.v2.flightsv3.presentation.searchform.models.pax.PassengersValidationError
import com.lorrerio.v2.flightsv3.presentation.searchresults.mappers.DomainToFiltersMapper
import com.lorrerio.v2.flightsv3.presentation.searchresults.mappers.DomainToPageMapper
import com.lorrerio.v2.flightsv3.presentation.searchresults.mappers.DomainToToolbarMapper
import com.lorrerio.v2.flightsv3.presentation.searchresults.mappers.toSearchFormConfirmedData
import com.lorrerio.v2.flightsv3.presentation.searchresults.mappers.toFlightsOffer
import com.lorrerio.v2.flightsv3.presentation.searchresults.mappers.SortingTypeToDomainMapper
import com.lorrerio.v2.flightsv3.presentation.searchresults.mappers.toDomainFilters
import com.lorrerio.v2.flightsv3.presentation.searchresults.mappers.toDomainQueryId
import com.lorrerio.v2.flightsv3.presentation.searchresults.mappers.toPageError
import com.lorrerio.v2.flightsv3.domain.flightsearchresults.models.paging.PageInfo
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FlightSearchToolbar
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.Form
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.FormType
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.MiniSearchFormData
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.Filter
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.filters.Filters
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging.PageError
import com.lorrerio.v2.flightsv3.presentation.searchresults.models.sorting.SortingOption
import com.lorrerio.v2.flightsv3.presentation.searchresults.paging.PagingConfig
import com.lorrerio.v2.flightsv3.presentation.searchresults.ui.resultsoutdated.watchdog.QueryIdWatchdogWithLifecycleObserver
import com.lorrerio.v2.localisation.priceformats.configuration.infrastructure.SearchResultsFormattingConfigurationProvider
import com.lorrerio.v2.mvi.ViewModelLogger
import com.lorrerio.v2.services.analytic.flights.FlightsAnalytics
import com.lorrerio.v2.services.analytic.flights.FlightsOfferPreparedData
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * Holds the results screen's state and turns UI events into intents. Domain data comes from the
 * use cases, the mappers turn it into toolbar, page and filter models, and analytics, logging and
 * price formatting are side effects of loading.
 */
internal class FlightSearchResultsViewModel(
    val queryIdWatchdogWithLifecycleObserver: QueryIdWatchdogWithLifecycleObserver,
    private val setFlightSearchCriteriaUseCase: SetFlightSearchCriteriaUseCase,
    private val getFlightSearchCriteriaUseCase: GetFlightSearchCriteriaUseCase,
    private val pagingConfig: PagingConfig,
    private val getFlightsPageUseCase: GetFlightsPageUseCase,
    private val validatePassengersUseCase: ValidatePassengersUseCase,
    private val validateFlightSearchCriteriaUseCase: ValidateFlightSearchCriteriaUseCase,
    private val autocompleteApi: AutocompleteApi,
    private val setFiltersNotificationUseCase: SetFiltersNotificationsUseCase,
    private val getFiltersNotificationUseCase: GetFiltersNotificationsUseCase,

    private val domainToPageMapper: DomainToPageMapper,
    private val searchCriteriaMapper: DomainFlightSearchCriteriaToUIModelMapper,
    private val domainToToolbarMapper: DomainToToolbarMapper,
    private val domainToFiltersMapper: DomainToFiltersMapper,
    private val sortingTypeToDomainMapper: SortingTypeToDomainMapper,

    private val flightsAnalytics: FlightsAnalytics,
    private val formattingConfigurations: SearchResultsFormattingConfigurationProvider,
    private val viewModelLogger: ViewModelLogger
) : ViewModel(), ContainerHost<FlightSearchResultsState, Nothing> {

    /**
     * Starts in Idle, which carries no results, so the first page to arrive builds a fresh
     * DataReady rather than being appended.
     */
    override val container: Container<FlightSearchResultsState, Nothing> =
        container(FlightSearchResultsState.Idle)

    /**
     * Loading begins as soon as the ViewModel is created, with no sorting and no filters.
     */
    init {
        getFirstPage()
    }

    /**
     * Loads page one of a new query, so no queryId is passed. Sorting and filters default to null
     * and are passed only when a reload must keep the user's current choices.
     */
    private fun getFirstPage(
        sortingType: SortingType? = null,
        filters: Filters? = null
    ) {
        // The body runs in an Orbit intent, so it may suspend while reading criteria and fetching
        // the notification flag.
        intent {
            // Only the current criteria are needed, so the first emission is taken. If it is null,
            // nothing loads and the state stays as it is.
            val criteria = getFlightSearchCriteriaUseCase.observeCriteria().first()
                ?: return@intent

            // Invalid criteria show FlightsNotFound, but only when the current state carries a
            // toolbar to keep on the error screen. Valid criteria continue to the notification
            // lookup.
            validateFlightSearchCriteriaUseCase.validate(criteria).fold(
                ifLeft = {
                    intent {
                        // In Idle there may be no toolbar to show, in which case the invalid
                        // criteria leave the state unchanged.
                        state.searchToolbar?.let { toolbar ->
                            handleErrorState(PageError.FlightsNotFound, toolbar)
                        }
                    }
                },
                ifRight = { validCriteria ->
                    val notificationId = "TravelTimeDeparture"
                    getFiltersNotificationUseCase.fetchFiltersNotification(notificationId).fold(
                        onSuccess = { value: Pair<String, Boolean> ->
                            getFlightsPageWithFiltersNotification(
                                validCriteria,
                                null, 1, filters, value, sortingType
                            )
                        },
                        onFailure = { error ->
                            reportCriteriaError(error, validCriteria)
                        }
                    )
                }
            )
        }
    }

    /**
     * Handles a failed notification lookup. The error is logged, the watchdog is stopped so no
     * outdated dialog can fire for an old query, and a NoData error is shown. Its toolbar is built
     * only from the criteria, because no page, and so no sorting or filters, is available.
     */
    private fun reportCriteriaError(
        e: Throwable,
        criteria: FlightSearchCriteria
    ) {
        // The ViewModel's own toString() is used as the log tag.
        viewModelLogger.logError(toString(), e)

        queryIdWatchdogWithLifecycleObserver.clear()

        // This replaces any state, including a DataReady with loaded results.
        handleErrorState(
            PageError.NoData,
            FlightSearchToolbar(
                true,
                null,
                null,
                MiniSearchFormData(searchCriteriaMapper.mapSearchCriteria(criteria))
            )
        )
    }

    /**
     * Loads a given page of an existing or new query on top of DataReady results. It does nothing
     * in Idle or Error, so it serves scrolling and filter changes but not the first load. A null
     * id starts a new query.
     */
    private fun getFlightsPage(
        id: com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging.QueryID?,
        page: Int,
        filters: Filters?,
        sortingType: SortingType?,
    ) = intent {
        // Only DataReady can show a loading page, so any other state ends the call here before the
        // loading flag is set.
        val ready = state as? FlightSearchResultsState.DataReady ?: return@intent
        // Flags page loading on the DataReady read above; the filters screen stays as it is, since
        // filter updates reload the list while it is open.
        reduce {
            ready.copy(
                pagingControl = ready.pagingControl.copy(isPageLoading = true),
            )
        }
        // If the criteria are gone, the loading flag set above stays true, which keeps
        // handleScrollListEvent from requesting more pages.
        val criteria = getFlightSearchCriteriaUseCase.observeCriteria().first() ?: return@intent

        // Apart from the query id and page number, the path matches getFirstPage: invalid criteria
        // lead to FlightsNotFound, and a failed notification lookup leads to reportCriteriaError.
        val validationResult = validateFlightSearchCriteriaUseCase.validate(criteria)
        validationResult.fold(
            ifLeft = {
                intent {
                    state.searchToolbar?.let { toolbar ->
                        handleErrorState(PageError.FlightsNotFound, toolbar)
                    }
                }
            },
            ifRight = { validCriteria ->
                val notificationId = "TravelTimeDeparture"
                getFiltersNotificationUseCase.fetchFiltersNotification(notificationId).fold(
                    onSuccess = { result ->
                        getFlightsPageWithFiltersNotification(
                            validCriteria,
                            id, page, filters, result, sortingType
                        )
                    },
                    onFailure = { error ->
                        reportCriteriaError(error, validCriteria)
                    }
                )
            }
        )
    }

    /**
     * Loads one page of results for the given criteria, filters and sorting. Only
     * filtersNotification.second is read; it sets the notification in both the toolbar and the
     * state. Each flow emission updates state. On an error the watchdog is stopped before the
     * error state is shown. On a page it is restarted for that page's queryId.
     */
    private fun getFlightsPageWithFiltersNotification(
        criteria: FlightSearchCriteria.Validated,
        id: com.lorrerio.v2.flightsv3.presentation.searchresults.models.paging.QueryID?,
        page: Int,
        filters: Filters?,
        filtersNotification: Pair<String, Boolean>,
        sortingType: SortingType?,
    ) = intent {
        // Page numbers are 1-based here. Page 3 with a page size from PagingConfig becomes
        // PageInfo(3u, pageSize). The flow may emit more than once, and each emission is handled
        // below.
        getFlightsPageUseCase
            .observePages(
                pageInfo = PageInfo(page.toUInt(), pagingConfig.pageSize),
                id = id?.toDomainQueryId(),
                searchCriteria = criteria,
                filters = filters?.toDomainFilters(),
                type = sortingType
            )
            .collect { result ->
                result.fold(
                    ifLeft = { pageError ->
                        queryIdWatchdogWithLifecycleObserver.clear()
                        val toolbar = FlightSearchToolbar(
                            true,
                            null,
                            null,
                            MiniSearchFormData(searchCriteriaMapper.mapSearchCriteria(criteria))
                        )
                        handleErrorState(pageError.toPageError(), toolbar)
                        flightsAnalytics.trackSearchError(criteria.toSearchFormConfirmedData())
                    },
                    ifRight = { domainPage ->
                        startWatchdog(domainPage.queryId)
                        // The page's price format becomes its currency's format, so the middle step
                        // writes prices as the results do.
                        formattingConfigurations.put(domainPage.priceFormat.toFormattingConfiguration())

                        val mappedPage = domainToPageMapper.map(domainPage)
                        val isNext = hasNextPage(domainPage)

                        // The filters are mapped into the toolbar with the page's price format, and
                        // the criteria are mapped again on each call.
                        val mappedToolbar = domainToToolbarMapper.map(
                            options = domainPage.sortingOptions,
                            format = domainPage.priceFormat,
                            isVisible = isNext,
                            notificationVisible = filtersNotification.second,
                            filtersLoader = { priceFormat -> domainToFiltersMapper.mapFilters(domainPage.filters, priceFormat) },
                            criteria = { searchCriteriaMapper.mapSearchCriteria(criteria) }
                        )

                        // Idle starts the results with this page as the first one. DataReady
                        // appends the page. Any other state, such as Error, is kept as is.
                        reduce {
                            when (val current = state) {
                                // fetchedPageNum takes the prefetch distance from PagingConfig,
                                // not the page number, and fromFilter takes whether a further page
                                // exists.
                                FlightSearchResultsState.Idle -> FlightSearchResultsState.DataReady.fromFirstPage(
                                    result = mappedPage,
                                    fetchedPageNum = pagingConfig.prefetchDistance,
                                    fromFilter = isNext,
                                    searchToolbar = mappedToolbar,
                                )
                                is FlightSearchResultsState.DataReady -> current.appendPage(
                                    result = mappedPage,
                                    fetchedPageNum = pagingConfig.prefetchDistance,
                                    fromFilter = isNext,
                                    isFilterResult = filtersNotification.second,
                                    searchToolbar = mappedToolbar,
                                )
                                else -> current
                            }
                        }

                        if (page == 1) {
                            // Tracked only when page is 1, so loading later pages isn't counted as
                            // a page load. Each page-1 emission is tracked.
                            trackPageAnalytics(domainPage, criteria)
                        }
                    }
                )
            }
    }

    /**
     * Reads the stored flag for a notification id and writes it into the DataReady toolbar's
     * filter control. Other states, and a failed read, leave everything as it is.
     */
    private fun getNotificationStatus(notificationId: String) {
        intent {

            getFiltersNotificationUseCase.fetchFiltersNotification(notificationId)
                .onSuccess { result ->
                    when (val dataReady = state as? FlightSearchResultsState.DataReady) {
                        null -> {}
                        else -> {
                            // The toolbar is taken from the DataReady read before reduce, so the
                            // update is built on that snapshot.
                            val toolbar = dataReady.searchToolbar
                            reduce {
                                // If the toolbar has no filter control, it stays null and the flag
                                // is not recorded anywhere.
                                dataReady.copy(
                                    searchToolbar = toolbar.copy(
                                        filterControl = toolbar.filterControl?.copy(
                                                notificationVisible = result.second
                                            )
                                    )
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Replaces any current state. activeForm is null, so no form from earlier results carries
     * into the error screen.
     */
    private fun handleErrorState(e: PageError, fsToolbar: FlightSearchToolbar) = intent {
        // Replaces whatever state is current, including DataReady with loaded pages. Results shown
        // before are dropped and not restored on the error screen.
        reduce {
            FlightSearchResultsState.Error(
                searchToolbar = fsToolbar,
                activeForm = null,
                pageError = e
            )
        }
    }

    /**
     * A page carrying a currentPageNumber counts as having a following page. A null number marks
     * the last one.
     */
    private fun hasNextPage(page: Page) = page.currentPageNumber != null

    /**
     * Records results analytics for a first page against the validated criteria it was loaded
     * with.
     */
    private fun trackPageAnalytics(
        page: Page,
        validCriteria: FlightSearchCriteria.Validated
    ) {
        // An empty page is tracked as "no flights found", and one or more results as an offer.
        when {
            page.data.isEmpty() -> flightsAnalytics.trackNoFlightsFound(validCriteria.toSearchFormConfirmedData())
            // Any page that is not empty reaches this branch, so each first page produces exactly
            // one of the two events.
            page.data.size >= 1 -> {
                // Every result gives its total price paired with the page's currency, for example
                // three results give three pairs. The offers list below keeps at most the first
                // five results.
                val prices = page.data.map { Pair(it.price.totalPrice, page.priceFormat.currency) }.toList()
                flightsAnalytics.trackFlightsOfferPrepared(
                    FlightsOfferPreparedData(
                        page.queryId.value,
                        validCriteria.toSearchFormConfirmedData(),
                        page.data.take(5).map { it.toFlightsOffer() }.asSequence(),
                        prices
                    )
                )
            }
        }
    }

    /**
     * Records that the user confirmed new criteria. The criteria setters call it only after
     * validation succeeds and a new search has been started.
     */
    private fun trackCriteriaAnalytics(
        validCriteria: FlightSearchCriteria.Validated
    ) = flightsAnalytics.trackSearchFormConfirmed(validCriteria.toSearchFormConfirmedData())

    /**
     * Dropping to Idle discards pages, forms and the query id, so the next first page builds fresh
     * results instead of being appended.
     */
    private fun restartState() = intent {
        reduce { FlightSearchResultsState.Idle }
    }

    /**
     * Requests the next page once the list has scrolled far enough, given the index of the last
     * visible item. It applies only to DataReady.
     */
    fun handleScrollListEvent(lastVisibleItem: Int) {
        intent {
            val state = state as? FlightSearchResultsState.DataReady ?: return@intent
            val pagingControl = state.pagingControl

            // All four conditions must hold: the index has reached the list's prefetch distance,
            // the data is fresh, no page is loading already, and the last page hasn't been
            // reached. Together they keep the same page from being requested twice.
            if (lastVisibleItem >= pagingControl.listPrefetchDistance
                && pagingControl.isFreshData
                && !pagingControl.isPageLoading
                && !pagingControl.isLastPage
            ) {
                // With no last page number known, nothing is requested. After page 2 has loaded,
                // page 3 is requested here.
                pagingControl.lastPageNumber?.let { pageNo ->
                    val nextPageNo = pageNo + 1u
                    // The next page reuses the current queryId, filters and selected sorting, so
                    // it continues the same result set.
                    val searchId = state.queryId
                    val filters = state.searchToolbar.filterControl?.filters
                    val sorting = sortingTypeToDomainMapper.mapToDomain(state.searchToolbar.sortingOptions?.selectedOption?.type)

                    getFlightsPage(searchId,
                        nextPageNo.toInt(),
                        filters,
                        sorting,
                    )
                }
            }
        }
    }

    /**
     * Clears any open form in DataReady and Error. Idle carries no form and is returned unchanged.
     */
    fun closeForm() = intent {
        reduce {
            when (val state = state) {
                is FlightSearchResultsState.DataReady -> state.copy(activeForm = null)
                is FlightSearchResultsState.Error -> state.copy(activeForm = null)
                FlightSearchResultsState.Idle -> state
            }
        }
    }

    /**
     * Opens the form matching the toolbar control. FormType values other than these four are
     * ignored here.
     */
    fun openForm(type: FormType) {
        when (type) {
            FormType.Calendar -> setCalendarFormActive()
            FormType.Sorting -> setSortingFormActive()
            FormType.Passengers -> setPassengersFormActive()
            FormType.FlightClass -> setFlightClassFormActive()
            else -> Unit
        }
    }

    /**
     * Marks the filters screen open on DataReady. In other states the event is dropped.
     */
    fun handleFiltersOpenEvent() {
        intent {
            val ready = state as? FlightSearchResultsState.DataReady ?: return@intent
            reduce { ready.withFilterActive(true) }
        }
    }

    /**
     * Applies one filter change to the current filters and reloads page one as a new query,
     * keeping the selected sorting. DataReady stays in place while it loads, so the open filters
     * screen is kept.
     */
    fun handleFilterUpdateEvent(filter: Filter) {
        intent {
            val state = state as? FlightSearchResultsState.DataReady ?: return@intent
            // With no filter control, the filters become null and the reload runs unfiltered.
            val filters = state.searchToolbar.filterControl?.filters?.applyFilter(filter)
            val sortingType = state.searchToolbar.sortingOptions?.selectedOption?.type

            getFlightsPage(
                id = null,
                page = 1,
                filters = filters,
                sortingType = sortingTypeToDomainMapper.mapToDomain(sortingType),
            )
        }
    }

    /**
     * Resets every filter and reloads page one as a new query. Sorting is passed as null here, so
     * the selected sorting is not carried into the reload.
     */
    fun handleFiltersClearAllEvent() {
        intent {
            val currentState = state as? FlightSearchResultsState.DataReady ?: return@intent
            val filters = currentState.searchToolbar.filterControl?.filters?.reset()

            getFlightsPage(null, 1, filters, null)
        }
    }

    /**
     * Stores the notification as hidden (false) for the given id, then re-reads the stored value
     * so the toolbar shows what was stored. If storing fails, the toolbar is left as it is.
     */
    fun handleFiltersCloseNotification(notificationID: String) {
        intent {
            setFiltersNotificationUseCase(Pair(notificationID, false))
                .onSuccess {
                    getNotificationStatus(notificationID)
                }
        }
    }

    /**
     * Marks the filters screen closed on DataReady. In other states the event is dropped.
     */
    fun handleFiltersCloseEvent() {
        intent {
            val ready = state as? FlightSearchResultsState.DataReady ?: return@intent
            reduce { ready.withFilterActive(false) }
        }
    }

    /**
     * Applies the passengers from an open passengers form as new criteria. It needs DataReady with
     * a PaxForm holding passengers, and otherwise does nothing.
     */
    fun setPassengersSearchCriteria() {
        intent {
            when (val dataReady = state as? FlightSearchResultsState.DataReady) {
                null -> {}
                else -> {
                    val passengers = (dataReady.activeForm as? Form.PaxForm)?.state?.passengers
                    passengers ?: return@intent

                    val toolbar = dataReady.searchToolbar
                    // The toolbar's UI criteria are copied with the new passengers and turned back
                    // into unvalidated domain criteria, so they can be checked by the same
                    // validator as the other edits.
                    val criteria = toolbar.miniSearchForm.criteria.copy(
                        passengers = passengers
                    ).toUnvalidated()

                    // An invalid result replaces the results with FlightsNotFound. A valid one
                    // stores the criteria, closes the form, starts a new search and records the
                    // confirmation.
                    validateFlightSearchCriteriaUseCase.validate(criteria).fold(
                        ifLeft = { handleErrorState(PageError.FlightsNotFound, toolbar) },
                        ifRight = { validCriteria ->
                            setFlightSearchCriteriaUseCase.setCriteria(criteria)

                            closeForm()
                            resetSearch()
                            trackCriteriaAnalytics(validCriteria)
                        }
                    )
                }
            }
        }
    }

    /**
     * Starts a new search from page one with the stored criteria. State goes to Idle first, so the
     * coming first page is not appended to old results. The watchdog is cleared so the previous
     * query's expiry cannot mark the new results outdated.
     */
    fun resetSearch() {
        restartState()
        queryIdWatchdogWithLifecycleObserver.clear()
        getFirstPage()
    }

    /**
     * Reloads after the query expired, keeping the selected sorting and filters. It applies only
     * to DataReady. The watchdog restarts when the new page arrives.
     */
    fun handleSearchResultsOutdatedEvent() {
        intent {
            val currentState = state as? FlightSearchResultsState.DataReady ?: return@intent
            val selectedSorting = currentState.searchToolbar.sortingOptions?.selectedOption?.type
            val filters = currentState.searchToolbar.filterControl?.filters

            // Idle is set before the reload, so the new first page replaces the expired results
            // instead of being appended.
            restartState()
            getFirstPage(sortingTypeToDomainMapper.mapToDomain(selectedSorting), filters)
        }
    }

    /**
     * Resets the one-shot scroll-to-top flag after the UI has acted on it, so the list is not
     * scrolled again on the next state emission.
     */
    fun handleForceScrollListToTopConsumed() {
        intent {
            val state = state as? FlightSearchResultsState.DataReady ?: return@intent
            reduce { state.copy(forceScrollListToTop = false) }
        }
    }

    /**
     * Applies a newly chosen sorting by restarting from page one as a new query. Current filters
     * are kept, and only DataReady reacts.
     */
    fun handleSortersSetEvent(sortingType: SortingOption.Type) {
        intent {
            val currentState = state as? FlightSearchResultsState.DataReady ?: return@intent
            val toolbar = currentState.searchToolbar
            val filters = toolbar.filterControl?.filters

            restartState()
            getFirstPage(sortingTypeToDomainMapper.mapToDomain(sortingType), filters)
        }
    }

    /**
     * Takes a calendar selection as new dates. A missing departure date throws before any intent
     * runs. Single means a one-way trip with no return date; Range means a round trip using the
     * end date.
     */
    fun setFlightDateCriteria(selection: BaseCalendar.Selection) {
        val selectedDepartureDate = selection.departureDate ?: throw IllegalArgumentException("Want to change selection but missing departure date.")

        intent {
            val unvalidatedCriteria = when (selection) {
                is BaseCalendar.Selection.Single -> {
                    state.searchToolbar?.miniSearchForm?.criteria?.copy(
                        departureDate = selectedDepartureDate,
                        arrivalDate = null,
                        flightType = FlightType.OneWay
                    )?.toUnvalidated()
                }
                is BaseCalendar.Selection.Range -> {
                    // A range without an end date throws inside the intent, after the
                    // single-selection case has been ruled out.
                    val returnDate = selection.endDate
                        ?: throw IllegalArgumentException("Want to change range selection but missing return date.")

                    state.searchToolbar?.miniSearchForm?.criteria?.copy(
                        departureDate = selectedDepartureDate,
                        arrivalDate = returnDate,
                        flightType = FlightType.RoundTrip
                    )?.toUnvalidated()
                }
            }

            // With no toolbar criteria in the state, the selection is dropped. Otherwise invalid
            // dates show FlightsNotFound, and valid ones are stored and start a new search.
            unvalidatedCriteria?.also {
                validateFlightSearchCriteriaUseCase.validate(unvalidatedCriteria).fold(
                    { _ ->
                        state.searchToolbar?.let { toolbar ->
                            handleErrorState(PageError.FlightsNotFound, toolbar)
                        }
                    },
                    { validatedCriteria ->
                        setFlightSearchCriteriaUseCase.setCriteria(unvalidatedCriteria)
                        // Unlike the passengers and flight class paths, no closeForm call is made
                        // on this path. resetSearch then replaces the state with Idle.
                        resetSearch()

                        trackCriteriaAnalytics(validatedCriteria)
                    }
                )
            }
        }
    }

    /**
     * Looks up the picked place and puts it into the criteria as either the departure or the
     * arrival airport, then validates, stores and restarts the search.
     */
    fun setFlightDestinationCriteria(destinationPickedData: DestinationPickedData) {
        intent {
            // The place lookup runs first, so it is made even when the state has no criteria and
            // the intent then ends without a change.
            val retrievedPlace: Place =
                autocompleteApi.getPlace(
                    destinationPickedData.code,
                    destinationPickedData.expectedPlaceType
                )

            val baseCriteria = state.searchToolbar?.miniSearchForm?.criteria ?: return@intent

            val updCriteria = run {
                // The picked code is kept as the airport code, the city and country names come
                // from the lookup, and cityCode is the lookup's placeName value, which may be
                // null.
                val retrievedDestination = DestinationAirport(
                    code = destinationPickedData.code,
                    cityName = retrievedPlace.cityName,
                    countryName = retrievedPlace.countryName,
                    cityCode = retrievedPlace.placeName?.value
                )

                // Only the side selected by isDeparture changes; the other airport and all other
                // criteria stay as they were.
                if (destinationPickedData.isDeparture) {
                    baseCriteria.copy(departureAirport = retrievedDestination)
                } else {
                    baseCriteria.copy(arrivalAirport = retrievedDestination)
                }
            }.toUnvalidated()

            validateFlightSearchCriteriaUseCase.validate(updCriteria).fold(
                ifLeft = {
                    state.searchToolbar?.let { toolbar ->
                        handleErrorState(PageError.FlightsNotFound, toolbar)
                    }
                },
                ifRight = { validCriteria: FlightSearchCriteria.Validated ->
                    setFlightSearchCriteriaUseCase.setCriteria(validCriteria)
                    resetSearch()
                    trackCriteriaAnalytics(validCriteria)
                }
            )
        }
    }

    /**
     * Restarts the expiry watchdog for a page's query, using the query's expiresAt.
     */
    private fun startWatchdog(id: QueryID) {
        // Launched in viewModelScope, so the watchdog coroutine ends with the ViewModel. When it
        // fires, the current query is marked as no longer valid, which shows the outdated-results
        // dialog.
        viewModelScope.launch {
            // The expiry callback changes only a DataReady state; in Idle or Error nothing is
            // marked.
            queryIdWatchdogWithLifecycleObserver.start(id.expiresAt) {
                intent {
                    (state as? FlightSearchResultsState.DataReady)
                        ?.let { dataReady -> reduce { dataReady.copy(queryId = dataReady.queryId.copy(isValid = false)) } }
                }
            }
        }
    }

    /**
     * Opens the passengers form filled from the current criteria, running validation so any errors
     * show at once. Re-opening an open form, or having no passengers in the criteria, does
     * nothing.
     */
    private fun setPassengersFormActive() {
        intent {
            if (state.activeForm is Form.PaxForm) return@intent

            val passengers = state.searchToolbar?.miniSearchForm?.criteria?.passengers
            passengers ?: return@intent

            // The form is written only if the state is DataReady by then, so in Error the form
            // does not open.
            validateAndSetPassengersFormState(passengers)
        }
    }

    /**
     * Opens the flight class selector using the class in the current criteria.
     */
    private fun setFlightClassFormActive() {
        intent {
            // Re-opening an already active form changes nothing, and without a known flight class
            // no form opens. Idle is returned unchanged; only DataReady and Error receive the form.
            if (state.activeForm is Form.FlightClassForm) return@intent

            state.searchToolbar?.miniSearchForm?.criteria?.flightClass?.let { flightClass ->
                reduce {
                    when (val state = state) {
                        is FlightSearchResultsState.DataReady -> state.copy(activeForm = Form.FlightClassForm(flightClass = flightClass))
                        is FlightSearchResultsState.Error -> state.copy(activeForm = Form.FlightClassForm(flightClass = flightClass))
                        is FlightSearchResultsState.Idle -> state
                    }
                }
            }
        }
    }

    /**
     * Opens the sorting form with the toolbar's sorting options. It applies only to DataReady, and
     * does nothing when no options are present or the form is already open.
     */
    private fun setSortingFormActive() {
        intent {
            val state = state as? FlightSearchResultsState.DataReady ?: return@intent
            if (state.activeForm is Form.Sorting) return@intent

            state.searchToolbar.sortingOptions
                ?.let { options -> reduce { state.copy(activeForm = Form.Sorting(options)) } }
        }
    }

    /**
     * Opens the date picker using the flight type and dates from the current criteria.
     */
    private fun setCalendarFormActive() {
        intent {
            // Skips if the calendar is already open or no criteria exist. Idle is returned
            // unchanged; DataReady and Error both get the same calendar form built from the
            // criteria.
            if (state.activeForm is Form.CalendarForm) return@intent
            val criteria = state.searchToolbar?.miniSearchForm?.criteria ?: return@intent
            reduce {
                when (val current = state) {
                    is FlightSearchResultsState.DataReady -> current.copy(
                        activeForm = current.createCalendarForm(criteria.flightType, criteria.departureDate, criteria.arrivalDate)
                    )
                    is FlightSearchResultsState.Error -> current.copy(
                        activeForm = current.createCalendarForm(criteria.flightType, criteria.departureDate, criteria.arrivalDate)
                    )
                    is FlightSearchResultsState.Idle -> current
                }
            }
        }
    }

    /**
     * Changes only the flight class in the current criteria, then validates it. Invalid criteria
     * show FlightsNotFound; valid ones return to Idle, are stored, close the form and start a new
     * search with analytics.
     */
    fun setFlightClassCriteria(flightClass: FlightClass) {
        intent {
            val baseCriteria = state.searchToolbar?.miniSearchForm?.criteria ?: return@intent

            val criteria = baseCriteria.copy(flightClass = flightClass).toUnvalidated()

            validateFlightSearchCriteriaUseCase.validate(criteria).fold(
                ifLeft = {
                    state.searchToolbar?.let { toolbar ->
                        handleErrorState(PageError.FlightsNotFound, toolbar)
                    }
                },
                ifRight = { validCriteria ->
                    restartState()
                    setFlightSearchCriteriaUseCase.setCriteria(validCriteria)
                    closeForm()
                    resetSearch()
                    trackCriteriaAnalytics(validCriteria)
                }
            )
        }
    }

    /**
     * Takes passengers edited in the open form and re-validates them, so the form's error list
     * stays current with each change.
     */
    fun setPassengers(passengers: Passengers) {
        validateAndSetPassengersFormState(passengers)
    }

    /**
     * Validates passengers and writes a fresh passengers form into DataReady, with mapped errors
     * on failure or an empty error list on success. In other states the result is dropped. The
     * form is replaced even when it was already open.
     */
    private fun validateAndSetPassengersFormState(paxData: Passengers) {
        intent {
            validatePassengersUseCase.validatePassengers(paxData.toDomainPassengers()).fold(
                ifLeft = { errors ->
                    val errors = errors.map { it.mapPassengersValidationError() }.toImmutableList()
                    when (val dataReady = state as? FlightSearchResultsState.DataReady) {
                        null -> {}
                        else -> {
                            reduce {
                                // Each domain validation error is mapped to its UI form and stored
                                // with the passengers that failed, so the form keeps the user's
                                // input next to the errors.
                                dataReady.copy(activeForm = Form.PaxForm.createPaxForm(paxData, errors))
                            }
                        }
                    }
                },
                ifRight = {
                    when (val dataReady = state as? FlightSearchResultsState.DataReady) {
                        null -> {}
                        else -> {
                            reduce {
                                dataReady.copy(activeForm = Form.PaxForm.createPaxForm(paxData, emptyList<PassengersValidationError>().toImmutableList()))
                            }
                        }
                    }
                }
            )
        }
    }
}
